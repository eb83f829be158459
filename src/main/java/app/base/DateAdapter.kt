package app.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Custom Moshi JSON adapter for [Date] objects.
 *
 * Tries several date formats when reading and uses [serializeFormat] when writing.
 *
 * @property serializeFormat Format used for serialization to JSON, tried second when reading
 * @property isoOffsetFormat Format tried first when reading
 */
internal class DateAdapter @JvmOverloads constructor(
    private val serializeFormat: DateFormat = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US),
    private val isoOffsetFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US),
) : JsonAdapter<Date>() {

    // UTC timestamps without fractional seconds
    private val isoSecondsFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        // 'Z' is a quoted literal, not an offset, so the zone is fixed to UTC here.
        timeZone = TimeZone.getTimeZone("UTC")
    }

    // UTC timestamps with milliseconds
    private val isoMillisFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    // Date-only values
    private val dateOnlyFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Reads a date from JSON, trying multiple format parsers.
     *
     * Attempts to parse using:
     * 1. isoOffsetFormat
     * 2. serializeFormat
     * 3. isoSecondsFormat (UTC without milliseconds)
     * 4. isoMillisFormat (UTC with milliseconds)
     * 5. dateOnlyFormat (date only)
     *
     * @param reader JSON reader to read from
     * @return Parsed date, or null if the reader or the string is null
     * @throws IOException if all parsing attempts fail
     */
    override fun fromJson(reader: JsonReader?): Date? {
        // Handle null values
        if (reader != null && reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val dateString = reader?.nextString() ?: return null

        // The first format that parses wins. DateFormat.parse(String) need not consume the whole
        // text, so broader patterns must come after stricter ones. The date-only format is tried
        // last for that reason.
        return try {
            // SimpleDateFormat instances are not thread-safe, so every parse and format locks the
            // instance it uses.
            synchronized(isoOffsetFormat) {
                // requireNotNull turns a null parse result into an exception, so the next format
                // is tried.
                requireNotNull(isoOffsetFormat.parse(dateString))
            }
        } catch (e: Exception) {
            try {
                synchronized(serializeFormat) {
                    requireNotNull(serializeFormat.parse(dateString))
                }
            } catch (e2: Exception) {
                try {
                    synchronized(isoSecondsFormat) {
                        requireNotNull(isoSecondsFormat.parse(dateString))
                    }
                } catch (e3: Exception) {
                    try {
                        synchronized(isoMillisFormat) {
                            requireNotNull(isoMillisFormat.parse(dateString))
                        }
                    } catch (e4: Exception) {
                        // Try as date-only format
                        try {
                            synchronized(dateOnlyFormat) {
                                requireNotNull(dateOnlyFormat.parse(dateString))
                            }
                        } catch (e5: Exception) {
                            // All formats failed
                            throw IOException(dateString, e5)
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes a date to JSON format using [serializeFormat].
     *
     * @param writer JSON writer to write to, or null to write nothing
     * @param value Date to serialize, or null
     */
    override fun toJson(writer: JsonWriter?, value: Date?) {
        // A null writer writes nothing; a null value writes JSON null.
        if (writer == null) return
        if (value == null) {
            writer.nullValue()
        } else {
            synchronized(serializeFormat) {
                writer.value(serializeFormat.format(value))
            }
        }
    }

    /**
     * Returns a string representation of this adapter.
     *
     * @return String identifying the adapter and its primary format
     */
    override fun toString(): String {
        // Names the isoOffsetFormat class, not serializeFormat.
        return this::class.java.simpleName + "(" + isoOffsetFormat::class.java.simpleName + ")"
    }
}
