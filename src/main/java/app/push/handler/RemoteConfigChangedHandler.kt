/*
 * Reacts to a config-changed push by invoking remoteConfigChangedUseCase without reading the
 * payload. The data map and send time are only written to the debug log afterwards.
 */
package app.push.handler

import app.config.RemoteConfigChangedUseCase
import app.base.AppLog
import app.event.handler.EventHandler

internal class RemoteConfigChangedHandler(
    private val remoteConfigChangedUseCase: RemoteConfigChangedUseCase,
) : EventHandler {
    companion object {
        private const val TAG = "RemoteConfigChangedHandler"
    }

    override fun handle(data: Map<String, String>, sentTime: Long) {
        remoteConfigChangedUseCase()
        AppLog.debug(TAG, "data = $data, sentTime = $sentTime")
    }
}
