/*
 * Supplies the AppUpdateManager from the module's provideAppUpdateManager using the provided
 * application, and throws NullPointerException with the given message if the module returns null.
 */
package app.di

import com.google.android.play.core.appupdate.AppUpdateManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import net.fenvinex.lastmile.riderplus.AgentApplication

class ProvideAppUpdateManagerFactory(
    private val module: AppModuleEmpty,
    private val applicationProvider: Provider<AgentApplication>
) : Factory<AppUpdateManager> {
    override fun get(): AppUpdateManager {
        return Preconditions.checkNotNull(
            module.provideAppUpdateManager(applicationProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
