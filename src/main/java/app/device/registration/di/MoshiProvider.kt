/*
 * Dagger factory that builds Moshi with Date, Location and RawJson adapters plus reflective Kotlin
 * support, the same set as the module's moshi provider.
 */
package app.device.registration.di

import android.location.Location
import app.agent.data.common.DateJsonAdapter
import app.base.LocationAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.internal.Factory
import net.fenvinex.android.architecture.core.RawJson
import java.util.Date

class MoshiProvider(
  private val module: NetworkModule
) : Factory<Moshi> {

  override fun get(): Moshi {
    // Moshi tries adapters in the order they were added, so these explicit type adapters take
    // precedence over the reflective factory added last.
    val builder = Moshi.Builder()
    builder.add(Date::class.java, DateJsonAdapter())
        .add(Location::class.java, LocationAdapter())
        .add(RawJson::class.java, RawJson.ADAPTER)
        .add(KotlinJsonAdapterFactory())
    val moshi = builder.build()
    dagger.internal.Preconditions.checkNotNull(moshi, "Cannot return null from a non-@Nullable @Provides method")
    return moshi
  }
}
