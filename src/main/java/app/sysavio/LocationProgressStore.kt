/*
 * Persists one LocationProgress as JSON in private shared preferences, converting it with a Moshi
 * instance built once in the companion with adapters for Date, Location, RawJson and Kotlin
 * classes.
 */
package app.sysavio

import android.content.Context
import android.location.Location
import androidx.core.content.edit
import app.base.DateAdapter
import app.base.LocationAdapter
import app.repository.LocationProgressHolder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.fenvinex.android.architecture.core.RawJson
import net.fenvinex.lastmile.riderplus.domain.model.LocationProgress

internal class LocationProgressStore(context: Context) : LocationProgressHolder {

    /**
     * Lazy, so the preferences file is only opened when value is first read or written.
     */
    private val preferences by lazy {
        context.getSharedPreferences("location_progress_pref", Context.MODE_PRIVATE)
    }

    override var value: LocationProgress?
        get() {
            return try {
                preferences.getString(KEY_LOCATION_PROGRESS, null)?.let {
                    adapter.fromJson(it)
                }
            } catch (e: Exception) {
                // Any failure while decoding, such as stored JSON that no longer matches
                // LocationProgress, reads as null; the stored entry stays until the next write.
                null
            }
        }
        set(value) {
            // Assigning null removes the key instead of storing a value, so a later read finds no
            // string and returns null.
            preferences.edit {
                if (value == null) {
                    remove(KEY_LOCATION_PROGRESS)
                } else {
                    putString(KEY_LOCATION_PROGRESS, adapter.toJson(value))
                }
            }
        }

    private companion object {
        private const val KEY_LOCATION_PROGRESS = "location_progress"

        private val gson: Moshi = run {
            val dateAdapter = DateAdapter(
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US),
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.getDefault())
            )
            Moshi.Builder()
                    .add(Date::class.java, dateAdapter)
                    .add(Location::class.java, LocationAdapter())
                    .add(RawJson::class.java, RawJson.ADAPTER)
                    .add(KotlinJsonAdapterFactory())
                    .build()
        }

        /**
         * Built on first use and then reused for every read and write.
         */
        private val adapter by lazy { gson.adapter(LocationProgress::class.java) }
    }
}
