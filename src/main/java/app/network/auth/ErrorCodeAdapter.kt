/*
 * Converts ErrorCodeDto values to and from JSON strings, using each constant's @Json name when it
 * has one. The init block builds tables indexed by ordinal: constants, their wire names and
 * Options for fast matching. fromJson tries an exact name match first, then a fixed alias map,
 * then falls back to ETC, so an unknown code string never fails parsing, but a non-string token
 * does.
 */
package app.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import net.fenvinex.android.network.lastmile.common.model.ErrorCodeDto

internal class ErrorCodeAdapter : JsonAdapter<ErrorCodeDto>() {

    private val constants: Array<ErrorCodeDto>
    private val nameStrings: List<String>
    private val options: JsonReader.Options

    init {
        try {
            this.constants = ErrorCodeDto::class.java.enumConstants ?: throw IllegalArgumentException("Required value was null.")
            // nameStrings[i] is the wire name for constants[i], and a constant without @Json keeps
            // its Kotlin name.
            this.nameStrings = this.constants.map { it.name }.map {
                val enumName = ErrorCodeDto::class.java.getField(it)
                val annotation: Json? = enumName.getAnnotation(Json::class.java)
                annotation?.name ?: it
            }
            this.options = JsonReader.Options.of(*nameStrings.toTypedArray())
        } catch (e: NoSuchFieldException) {
            throw AssertionError("Missing field in ${ErrorCodeDto::class.java.name}", e)
        }
    }

    override fun fromJson(reader: JsonReader): ErrorCodeDto {
        val index = reader.selectString(this.options)
        // selectString consumes the token only on a match; a result of -1 leaves it unread, so the
        // type check and nextString can still reach it.
        return if (index != -1) constants[index] else {
            val path = reader.path
            if (reader.peek() != JsonReader.Token.STRING) {
                throw JsonDataException("Expected a string but was ${reader.peek()} at path $path")
            } else {
                val name = reader.nextString()
                // For example, CERTIFICATION_REQUIRED becomes NAME_CERTIFICATION_REQUIRED, while
                // any unlisted string becomes ETC.
                errorCodeByName[name] ?: ErrorCodeDto.ETC
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: ErrorCodeDto?) {
        if (value == null)
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.value(nameStrings[value.ordinal])
    }

    companion object {
        private val errorCodeByName = mapOf<String, ErrorCodeDto>(
                "CERTIFICATION_REQUIRED" to ErrorCodeDto.NAME_CERTIFICATION_REQUIRED,
                "CERTIFICATION_NOT_FOUND" to ErrorCodeDto.NAME_CERTIFICATION_NOT_FOUND,
                "INVALID_NAME_CERT" to ErrorCodeDto.INVALID_NAME_CERTIFICATION,
                "FAIL_CERTIFICATE_DESERIALIZE" to ErrorCodeDto.FAIL_NAME_CERTIFICATE_DESERIALIZE
        )
    }
}
