/*
 * Assembles the app's Moshi from explicit adapters for Date, Location and RawJson, then the
 * DataEnum factory, then Kotlin reflection as the fallback. Each get() builds a new instance.
 */
package app.agent.data.common

import android.location.Location
import app.base.DateAdapter
import app.base.LocationAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.internal.Factory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.fenvinex.android.architecture.core.RawJson

class MoshiFactory(val module: CommonDataModule) : Factory<Moshi> {

    override fun get(): Moshi {
        // Both formatters use the same pattern with an offset field. The first uses Locale.US and
        // the second the device's default locale.
        val dateAdapter = DateAdapter(
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US),
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.getDefault()),
        )

        // Moshi tries registrations in the order they were added. KotlinJsonAdapterFactory is
        // added last so it handles only the types none of the earlier adapters claim.
        val builder = Moshi.Builder()
            .add(Date::class.java, dateAdapter)
            .add(Location::class.java, LocationAdapter())
            .add(RawJson::class.java, RawJson.ADAPTER)
            .add(DataEnumAdapterFactory())
            .add(KotlinJsonAdapterFactory())

        return builder.build()
            .also { dagger.internal.Preconditions.checkNotNull(it, "Cannot return null from a non-@Nullable @Provides method") }
    }

}
