/*
 * Uploads location progress while active, together with the device id and charging status.
 * activate launches a LocationProgressCollector in the application scope, and the collector calls
 * uploadProgress for each progress update from locationProgressUpdatedSubscribeUseCase. Each
 * upload runs in its own job, and a new update cancels the previous one if it is still running.
 * inactivate cancels both the subscription and any pending upload. The two job fields and isActive
 * are shared between these calls.
 */
package app.location.trace

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.base.AppLog
import app.base.DeviceId
import app.location.stream.LocationProgressFlow
import app.log2.LogUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.domain.model.LocationProgress

class LocationProgressUploader(
    private val context: Context,
    private val deviceIdProvider: DeviceId,
    private val applicationScope: CoroutineScope,
    private val uploadTraceUseCase: LogUploader,
    internal val locationProgressUpdatedSubscribeUseCase: LocationProgressFlow
) {
    /**
     * Set only while activated; holds the coroutine running the collector.
     */
    private var subscriptionJob: Job? = null
    /**
     * Holds the most recent upload only; older ones are cancelled before it is replaced.
     */
    private var uploadJob: Job? = null

    @Volatile
    private var isActive: Boolean = false

    /**
     * Null progress is ignored, and it does not cancel an upload already in flight.
     */
    fun uploadProgress(progress: LocationProgress?) {
        if (progress == null) return

        // Cancel previous upload if still running
        uploadJob?.takeIf { it.isActive }?.cancel()

        // Failures are caught and only logged, so an error never stops the collector and is not
        // retried.
        uploadJob = applicationScope.launch {
            try {
                val deviceId = deviceIdProvider.deviceId
                // Nullable numbers become nullable Doubles, and missing credit determinants become
                // an empty list.
                uploadTraceUseCase(
                    deviceId,
                    progress.credit,
                    progress.creditDeterminants ?: listOf(),
                    progress.location.horizontalAccuracyMeters?.toDouble(),
                    progress.location.latLng.latitude,
                    progress.location.latLng.longitude,
                    progress.location.detectedAt,
                    progress.location.provider,
                    isCharging(),
                    progress.location.speed?.toDouble(),
                    progress.estimatedSpeed?.toDouble(),
                    progress.location.bearing?.toDouble(),
                    progress.estimatedBearing?.toDouble(),
                )
            } catch (error: Throwable) {
                AppLog.debug("AgentTrace", "Failed to upload trace", error)
            }
        }
    }

    /**
     * Starts uploading every location progress update, while PersistentService runs. A second
     * call while active does nothing.
     */
    @Synchronized
    fun activate() {
        if (isActive) return
        // The flag is set before launching, and under the lock, so a second activate cannot start
        // another collector.
        isActive = true
        subscriptionJob = applicationScope.launch {
            LocationProgressCollector(this@LocationProgressUploader).collect()
        }
    }

    /**
     * Stops following the updates and cancels an upload still running.
     */
    @Synchronized
    fun inactivate() {
        isActive = false
        subscriptionJob?.cancel()
        subscriptionJob = null
        uploadJob?.cancel()
        uploadJob = null
    }

    /**
     * With a null receiver, registerReceiver returns the sticky battery broadcast. If the
     * broadcast is missing, or the plugged extra is absent and defaults to -1, the result is
     * false.
     */
    private fun isCharging(): Boolean {
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        return intent?.let {
            val status = it.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            status == BatteryManager.BATTERY_PLUGGED_AC ||
                    status == BatteryManager.BATTERY_PLUGGED_USB ||
                    status == BatteryManager.BATTERY_PLUGGED_WIRELESS
        } ?: false
    }

    companion object
}
