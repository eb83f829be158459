/*
 * Reacts to an agent status change: for ON_DUTY or ON_RESTING it dismisses any open location
 * dialog, then starts either a Play services check or a location settings check. Both checks run
 * in coroutines on the fragment's lifecycleScope, so they are cancelled when the fragment is
 * destroyed. Both share the MapDialogHolder kept by FragmentViewFinder.
 */
package app.inprogress.map.lambdas

import androidx.lifecycle.lifecycleScope
import app.location.progress.LocationTracker
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel

class AgentStatusHandler(
    private val helper: FragmentViewFinder,
    model: InprogressOrderMapViewModel
) : (AgentStatus) -> Unit {
    override fun invoke(status: AgentStatus) {
        // Any other status does nothing, so a dialog that is already open stays as it is.
        if (status == AgentStatus.ON_DUTY || status == AgentStatus.ON_RESTING) {
            helper.locationChecker.dialog?.dismiss()
            val locationChecker = helper.locationChecker
            val context = locationChecker.fragment.requireContext()
            // Any result other than SUCCESS, such as Play services being missing or out of date,
            // goes to GooglePlayServicesChecker instead of the settings check.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) != ConnectionResult.SUCCESS) {
                locationChecker.fragment.lifecycleScope.launch { GooglePlayServicesChecker(locationChecker).check() }
            } else {
                // The request asks for the settings that LocationTracker's NORMAL priority needs.
                // setAlwaysShow(true) marks location as required, and Bluetooth Low Energy is not
                // required.
                val request = LocationSettingsRequest.Builder()
                    .addLocationRequest(LocationTracker.Priority.NORMAL.toLocationRequest())
                    .setAlwaysShow(true)
                    .setNeedBle(false)
                    .build()
                locationChecker.fragment.lifecycleScope.launch { LocationSettingsResolver(locationChecker, LocationServices.getSettingsClient(context), request).resolve() }
            }
        }
    }
}
