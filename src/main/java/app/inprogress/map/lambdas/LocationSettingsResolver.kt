/*
 * Checks whether the device's location settings meet the given request. A resolvable failure
 * launches the system resolution screen from the fragment.
 */
package app.inprogress.map.lambdas

import android.content.IntentSender
import app.base.AppLog
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient


class LocationSettingsResolver(
    private val owner: MapDialogHolder,
    private val client: SettingsClient,
    private val locationRequest: LocationSettingsRequest
) {
    suspend fun resolve() {
        try {
            client.checkLocationSettings(locationRequest).awaitResult()
        } catch (exception: Exception) {
            // Only resolvable failures are acted on. Any other exception is swallowed without a
            // log.
            if (exception is ResolvableApiException) {
                val intentSender = exception.resolution.intentSender

                try {
                    // The outcome returns to the fragment's onActivityResult under request code
                    // 10000.
                    owner.fragment.startIntentSenderForResult(intentSender, 10000, null, 0, 0, 0, null)
                } catch (sendIntentException: IntentSender.SendIntentException) {
                    // A failure to launch is only logged at debug level.
                    AppLog.debug("LocationSettingsChecker", "Failed to send intent", sendIntentException)
                }
            }
        }
    }
}
