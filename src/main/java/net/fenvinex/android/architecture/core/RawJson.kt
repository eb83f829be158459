/*
 * Lets a JSON fragment pass through Moshi untouched.
 */
package net.fenvinex.android.architecture.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * A piece of JSON kept as its text: [ADAPTER] writes it into the output as it is, and reads any JSON
 * value back as its text.
 */
data class RawJson(val json: String) {
    companion object {
        @JvmField
        val ADAPTER: JsonAdapter<RawJson> = object : JsonAdapter<RawJson>() {
            // nextSource consumes one whole value of any type, and closing it through use moves
            // the reader past that value.
            override fun fromJson(reader: JsonReader): RawJson =
                RawJson(reader.nextSource().use { it.readUtf8() })

            override fun toJson(writer: JsonWriter, value: RawJson?) {
                // The text is written as is, so json must hold exactly one complete JSON value.
                if (value == null) writer.nullValue() else writer.valueSink().use { it.writeUtf8(value.json) }
            }
        }.nullSafe()
    }
}
