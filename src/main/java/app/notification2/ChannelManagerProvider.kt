/*
 * Supplies a NotificationHelper to dependency injection, built from the context, the channel,
 * sound and priority mappers, and the app's notification icon. Each get() asks every provider for
 * its current value, so the helper receives whatever instances those providers hand out.
 */
package app.notification2

import android.content.Context
import app.notification.NotificationHelper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import net.fenvinex.lastmile.riderplus.R

class ChannelManagerProvider(
    private val module: NotificationModule,
    private val contextProvider: Provider<Context>,
    private val appChannelFactoryProvider: Provider<AppChannelFactory>,
    private val appSoundFactoryProvider: Provider<AppSoundFactory>,
    private val appPriorityFactoryProvider: Provider<AppPriorityFactory>,
) : Factory<Any> {
    /**
     * A new helper is constructed on every call; the result is typed as Any to fit Factory<Any>.
     */
    override fun get(): Any {
        val channelManager = NotificationHelper(
            contextProvider.get(),
            appChannelFactoryProvider.get(),
            appSoundFactoryProvider.get(),
            appPriorityFactoryProvider.get(),
            R.drawable.ic_notification
        )
        return Preconditions.checkNotNull(channelManager, "Cannot return null from a non-@Nullable @Provides method")
    }
}
