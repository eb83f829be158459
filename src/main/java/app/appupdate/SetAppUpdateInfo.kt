/*
 * Reducer that stores fetched Play update info as Success, replacing the current
 * appUpdateInfoAsync, such as the Loading set before a fetch.
 */
package app.appupdate

import com.airbnb.mvrx.Success
import com.google.android.play.core.appupdate.AppUpdateInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.appupdate.State

class SetAppUpdateInfo (private val updateInfo: AppUpdateInfo) : (State) -> State {
  override fun invoke(state: State): State =
    state.copy(appUpdateInfoAsync = Success(updateInfo))
}
