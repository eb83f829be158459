/*
 * A state reducer that holds one fetched AppUpdateInfo and, when applied, copies the State with
 * that info stored as a Success in appUpdateInfoAsync.
 */
package app.splash.update

import com.airbnb.mvrx.Success
import com.google.android.play.core.appupdate.AppUpdateInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.splash.State

class SetUpdateInfoFunction(private val updateInfo: AppUpdateInfo) :
    (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(appUpdateInfoAsync = Success(updateInfo))
    }
}
