/*
 * Moshi adapter for Date that reads several string formats in UTC and always writes in the first,
 * millisecond pattern in UTC.
 */
package app.agent.data.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateJsonAdapter : JsonAdapter<Date>() {

    companion object {
        /**
         * Order matters here. Parsing stops at the first pattern that succeeds, and
         * SimpleDateFormat.parse accepts trailing text, so the bare date pattern comes last;
         * otherwise it would match the date part of a longer timestamp and drop its time.
         */
        val PATTERNS = arrayListOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSZZ",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd"
        )
    }

    private val lazyFormatter: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ", Locale.US)
            .apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
    }


    private val parsers = PATTERNS.map {
        SimpleDateFormat(it, Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    override fun fromJson(reader: JsonReader?): Date? {
        if (reader != null && reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val dateString = reader?.nextString() ?: return null

        // SimpleDateFormat keeps mutable state, so the shared parsers are used under a single
        // lock.
        synchronized(parsers) {
            parsers.forEach {
                try {
                    return it.parse(dateString)
                } catch (e: ParseException) {
                    // ignore.
                }
            }
        }

        // Reached only when every pattern has thrown a ParseException.
        throw JsonDataException("Unparseable date: \"$dateString\". Supported formats: ${PATTERNS.joinToString(", ")}")
    }

    override fun toJson(writer: JsonWriter?, value: Date?) {
        if (value == null) writer?.nullValue()
        else {

            // The formatter is created on the first write and is guarded by its own lock for the
            // same reason.
            synchronized(lazyFormatter) {
                writer?.value(lazyFormatter.format(value))
            }

        }
    }
}
