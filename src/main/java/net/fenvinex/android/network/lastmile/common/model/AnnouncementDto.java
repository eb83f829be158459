/*
 * Holds one announcement decoded by Moshi: an id, title and message, a sender, a timestamp and two
 * Boolean flags, each bound to its @Json key. Every field is public and has a setter, and equals,
 * hashCode and toString use all seven fields in the same order.
 */
package net.fenvinex.android.network.lastmile.common.model;

import java.io.Serializable;
import java.util.Date;

import com.squareup.moshi.Json;

public class AnnouncementDto implements Serializable
{
    @Json(name = "id")
    public Long id = null;

    @Json(name = "message")
    public String message = null;

    /**
     * Boolean rather than boolean, so null marks a flag absent from the JSON, separate from false.
     */
    @Json(name = "partnersOnly")
    public Boolean partnersOnly = null;

    @Json(name = "read")
    public Boolean read = null;

    @Json(name = "sender")
    public UserDto sender = null;

    /**
     * Moshi's reflective adapter does not handle platform types such as java.util.Date on its own,
     * so decoding this field needs a Date adapter registered on the Moshi instance.
     */
    @Json(name = "timestamp")
    public Date timestamp = null;

    @Json(name = "title")
    public String title = null;

    /**
     * Get id
     * @return id
     **/
    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    /**
     * Get message
     * @return message
     **/
    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    /**
     * Get partnersOnly
     *
     * @return partnersOnly
     */
    public Boolean getPartnersOnly() {
        return partnersOnly;
    }

    public void setPartnersOnly(Boolean partnersOnly) {
        this.partnersOnly = partnersOnly;
    }

    /**
     * Get read
     * @return read
     **/
    public Boolean getRead()
    {
        return read;
    }

    public void setRead(Boolean read)
    {
        this.read = read;
    }

    /**
     * Get sender
     * @return sender
     **/
    public UserDto getSender()
    {
        return sender;
    }

    public void setSender(UserDto sender)
    {
        this.sender = sender;
    }

    /**
     * Get timestamp
     * @return timestamp
     **/
    public Date getTimestamp()
    {
        // Returns the stored Date itself, so calling setTime on it changes this announcement's
        // equality and hashCode.
        return timestamp;
    }

    public void setTimestamp(Date timestamp)
    {
        this.timestamp = timestamp;
    }

    /**
     * Get title
     * @return title
     **/
    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        AnnouncementDto that = (AnnouncementDto) o;
        // Date equality compares millisecond times, so two announcements that match in everything
        // else but differ by one millisecond are unequal.
        return !(id != null ? !id.equals(that.id) : that.id != null) &&
                !(message != null ? !message.equals(that.message) : that.message != null) &&
                !(partnersOnly != null ? !partnersOnly.equals(that.partnersOnly) : that.partnersOnly != null) &&
                !(read != null ? !read.equals(that.read) : that.read != null) &&
                !(sender != null ? !sender.equals(that.sender) : that.sender != null) &&
                !(timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) &&
                !(title != null ? !title.equals(that.title) : that.title != null);
    }

    @Override
    public int hashCode()
    {
        // With only id set to 5, Long.hashCode gives 5, and the six later steps multiply by 31: 5
        // × 887503681 = 4437518405, which wraps in int arithmetic to 142551109.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (partnersOnly != null ? partnersOnly.hashCode() : 0);
        result = 31 * result + (read != null ? read.hashCode() : 0);
        result = 31 * result + (sender != null ? sender.hashCode() : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // message and title are quoted, so a null prints as 'null' in quotes. The full message
        // text goes into the output.
        return "AnnouncementDto{" +
                "id=" + id +
                ", message='" + message + '\'' +
                ", partnersOnly=" + partnersOnly +
                ", read=" + read +
                ", sender=" + sender +
                ", timestamp=" + timestamp +
                ", title='" + title + '\'' +
                '}';
    }
}
