/*
 * Supplies the data API key by reading the data_api_key string resource from the injected Context
 * on every get(), with Dagger's null check applied.
 */
package app.agent.data.common

import android.content.Context
import net.fenvinex.lastmile.riderplus.R
import dagger.internal.Factory
import javax.inject.Provider

class ApiKeyFactory(
    val module: CommonDataModule,
    val contextProvider: Provider<Context>
) : Factory<String> {
    override fun get(): String = contextProvider.get().getString(R.string.data_api_key)
        .also { dagger.internal.Preconditions.checkNotNull(it, "Cannot return null from a non-@Nullable @Provides method") }
}
