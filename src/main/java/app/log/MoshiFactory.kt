/*
 * Dagger factory that builds the shared Moshi instance with the app-state adapter, a Date adapter
 * for RFC 3339 and Kotlin reflection support.
 */
package app.log

import net.fenvinex.android.logcollector.internal.AppStateAdapter
import java.util.Date

internal class MoshiFactory(private val module: LogCollectorModule) : dagger.internal.Factory<com.squareup.moshi.Moshi> {

    override fun get(): com.squareup.moshi.Moshi {
        val builder = com.squareup.moshi.Moshi.Builder()
        builder.add(AppStateAdapter())
        val dateAdapter = com.squareup.moshi.adapters.Rfc3339DateJsonAdapter()
        // nullSafe makes a null Date read and write as JSON null instead of failing.
        builder.add(Date::class.java, dateAdapter.nullSafe())
        // Moshi consults adapters in the order they were added, so the explicit adapters above win
        // over reflection for their types.
        builder.add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
        val moshi = builder.build()
        dagger.internal.Preconditions.checkNotNull(moshi, "Cannot return null from a non-@Nullable @Provides method")
        return moshi
    }

}
