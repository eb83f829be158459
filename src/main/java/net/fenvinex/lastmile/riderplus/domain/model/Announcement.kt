/*
 * Describes an announcement with its sender, text, read and partners-only flags and timestamp, and
 * writes it to a Parcel field by field in the same order createFromParcel reads it.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Announcement(
    val id: Long,
    val sender: User,
    val title: String,
    val message: String,
    val read: Boolean,
    val partnersOnly: Boolean,
    val timestamp: Date
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // The sender is written inline through its own writeToParcel, so createFromParcel reads it
        // with User.CREATOR at this same position.
        sender.writeToParcel(dest, 0)
        dest.writeString(title)
        dest.writeString(message)
        // Booleans are stored as ints, 1 for true and 0 for false, and read back as true for any
        // nonzero value.
        dest.writeInt(if (read) 1 else 0)
        dest.writeInt(if (partnersOnly) 1 else 0)
        dest.writeSerializable(timestamp)
    }

    companion object CREATOR : Parcelable.Creator<Announcement> {
        override fun createFromParcel(p: Parcel) = Announcement(
            p.readLong(),
            User.CREATOR.createFromParcel(p),
            p.readString()!!,
            p.readString()!!,
            p.readInt() != 0,
            p.readInt() != 0,
            p.readSerializable() as Date
        )

        override fun newArray(size: Int): Array<Announcement?> {
            return arrayOfNulls(size)
        }
    }
}
