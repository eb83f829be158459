/*
 * Asks Firebase Remote Config to fetch and activate new values. The work finishes asynchronously,
 * so invoke returns before anything is applied. The listener only logs whether the task succeeded.
 */
package app.config

import app.base.AppLog
import app.di.RemoteConfigDefaults

/**
 * The server changed Firebase Remote Config (push "remote config changed"): fetch the values again
 * and activate them, so readers of [RemoteConfigDefaults.remoteConfig] (e.g. the SMS templates)
 * see them.
 */
class RemoteConfigChangedUseCase(private val remoteConfigDefaults: RemoteConfigDefaults) {

    operator fun invoke() {
        remoteConfigDefaults.remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // task.result is true when fetched values were activated, and false when the
                    // active values were already current.
                    AppLog.info(TAG, "remote config fetched, activated = ${task.result}")
                } else {
                    AppLog.warn(TAG, "failed to fetch remote config", task.exception)
                }
            }
    }

    companion object {
        private const val TAG = "RemoteConfigChangedUseCase"
    }
}
