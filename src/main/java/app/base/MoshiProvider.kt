/*
 * Builds a Moshi instance that registers adapters for Date, Location and RawJson, then runs the
 * optional builderAction, then adds Kotlin reflection support last.
 */
package app.base

import android.location.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.fenvinex.android.architecture.core.RawJson

/**
 * By default both DateAdapter formats use one millisecond-and-offset pattern and differ only in
 * locale.
 */
internal class MoshiProvider(
    private val dateAdapter: JsonAdapter<Date> = DateAdapter(
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US),
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.getDefault()),
    ),
    val builderAction: (Moshi.Builder.() -> Unit)? = null,

    ) {

    fun createMoshi(): Moshi {
        val dateAdapter = dateAdapter
        val builderAction = builderAction

        return Moshi.Builder().run {
            add(Date::class.java, dateAdapter)
            add(Location::class.java, LocationAdapter())
            add(RawJson::class.java, RawJson.ADAPTER)
            builderAction?.invoke(this)
            // Added last, so any adapter from builderAction takes precedence, since Moshi consults
            // factories in insertion order.
            add(KotlinJsonAdapterFactory())
            build()
        }
    }


}
