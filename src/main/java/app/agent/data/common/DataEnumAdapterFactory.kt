/*
 * Moshi adapter factory that maps any class implementing DataEnum to and from its code value. It
 * returns null for other types so Moshi keeps searching.
 */
package app.agent.data.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import net.fenvinex.android.network.data.common.model.DataEnum

class DataEnumAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Only raw classes qualify, so parameterized or wildcard types fall through to other
        // adapters. Annotations are ignored.
        if (type !is Class<*>) return null
        if (!DataEnum::class.java.isAssignableFrom(type)) return null
        // Reads and writes DataEnum constants by their code.
        return object : JsonAdapter<DataEnum>() {
            override fun toJson(writer: JsonWriter?, value: DataEnum?) {
                if (value == null) writer?.nullValue()
                else writer?.value(value.code)
            }

            override fun fromJson(reader: JsonReader?): DataEnum? {
                val code = reader?.nextString()
                val constants = (type as Class<DataEnum>).enumConstants
                // An unknown code gives null rather than an error. So does a DataEnum type that is
                // not an enum, because its enumConstants is null.
                return constants?.firstOrNull {
                    it.code == code
                }
            }
        }
    }
}
