/*
 * Asks Google Play services to make itself available on the fragment's activity. On failure it may
 * show an error dialog and store it on the shared holder.
 */
package app.inprogress.map.lambdas

import com.google.android.gms.common.GoogleApiAvailability

import util.ViewUtils
import java.util.concurrent.CancellationException

class GooglePlayServicesChecker(
    private val owner: MapDialogHolder
) {
    suspend fun check() {
        val activity = owner.fragment.requireActivity()

        try {
            GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(activity).awaitResult()
        } catch (e: Exception) {
            when {
                // A cancellation cause or a finishing activity shows nothing. Only a resumed
                // fragment gets the dialog.
                e.cause is CancellationException -> {}
                activity.isFinishing -> {}
                owner.fragment.isResumed -> {
                    owner.dialog = ViewUtils.showDialog(owner.fragment, ErrorDialogBuilder(owner))
                }
            }
        }
    }
}
