package app.base

import android.location.Location
import android.os.Build
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Custom Moshi JSON adapter for Android [Location] objects.
 *
 * Serializes Location objects to JSON with fields like latitude, longitude,
 * accuracy, and other location data when available.
 */
class LocationAdapter : JsonAdapter<Location>() {

    /**
     * Reads a Location object from JSON format.
     *
     * @param reader JSON reader to read from
     * @return Deserialized Location object, or null if the value is not an object
     */
    override fun fromJson(reader: JsonReader): Location? {
        // Non-object tokens, including JSON null, are consumed so the reader moves past this value
        // before null is returned.
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return null
        }

        reader.beginObject()
        // The cast selects the String constructor; a bare null would also match
        // Location(Location). The provider stays null unless a "provider" key appears.
        val location = Location(null as String?)

        while (reader.hasNext()) {
            // Keys must match the names toJson writes, including "elapsedRealTimeNanos" with a
            // capital T. Unknown keys are skipped, and key order does not matter.
            when (reader.nextName() ?: continue) {
                "provider" -> location.provider = reader.nextString()
                "latitude" -> location.latitude = reader.nextDouble()
                "longitude" -> location.longitude = reader.nextDouble()
                "time" -> location.time = reader.nextLong()
                "elapsedRealTimeNanos" -> location.elapsedRealtimeNanos = reader.nextLong()
                "altitude" -> location.altitude = reader.nextDouble()
                "speed" -> location.speed = reader.nextDouble().toFloat()
                "bearing" -> location.bearing = reader.nextDouble().toFloat()
                "horizontalAccuracyMeters" -> location.accuracy = reader.nextDouble().toFloat()
                // Used in api level 26
                "bearingAccuracyDegrees" -> if (Build.VERSION.SDK_INT >= 26) location.bearingAccuracyDegrees = reader.nextDouble().toFloat() else reader.skipValue()
                // Used in api level 26
                "speedAccuracyMetersPerSecond" -> if (Build.VERSION.SDK_INT >= 26) location.speedAccuracyMetersPerSecond = reader.nextDouble().toFloat() else reader.skipValue()
                // Used in api level 26
                "verticalAccuracyMeters" -> if (Build.VERSION.SDK_INT >= 26) location.verticalAccuracyMeters = reader.nextDouble().toFloat() else reader.skipValue()
                else -> reader.skipValue()
            }
        }
        // Fields absent from the JSON keep their Location defaults, so their has*() flags stay
        // false.
        reader.endObject()
        return location
    }

    /**
     * Writes a Location object to JSON format.
     *
     * @param writer JSON writer to write to
     * @param value Location object to serialize
     */
    override fun toJson(writer: JsonWriter, value: Location?) {
        // The writer always emits provider, latitude, longitude, time and elapsedRealTimeNanos.
        // The other fields appear only when their has*() check is true, matching the optional keys
        // fromJson accepts.
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject().apply {
                name("provider").value(value.provider)
                name("latitude").value(value.latitude)
                name("longitude").value(value.longitude)
                name("time").value(value.time)
                name("elapsedRealTimeNanos").value(value.elapsedRealtimeNanos)
                if (value.hasAltitude()) {
                    name("altitude").value(value.altitude)
                }
                if (value.hasSpeed()) {
                    name("speed").value(value.speed)
                }
                if (value.hasBearing()) {
                    name("bearing").value(value.bearing)
                }
                // Support in api level 26
                if (Build.VERSION.SDK_INT >= 26 && value.hasBearingAccuracy()) {
                    // Below API 26 these fields are never written, and fromJson skips them there,
                    // because every name must consume its value.
                    name("bearingAccuracyDegrees").value(value.bearingAccuracyDegrees)
                }
                // Support in api level 26
                if (Build.VERSION.SDK_INT >= 26 && value.hasSpeedAccuracy()) {
                    name("speedAccuracyMetersPerSecond").value(value.speedAccuracyMetersPerSecond)
                }
                // Support in api level 26
                if (Build.VERSION.SDK_INT >= 26 && value.hasVerticalAccuracy()) {
                    name("verticalAccuracyMeters").value(value.verticalAccuracyMeters)
                }
                if (value.hasAccuracy()) {
                    name("horizontalAccuracyMeters").value(value.accuracy)
                }
            }.endObject()
        }
    }
}
