/*
 * Reducer that marks the update-info request as in flight by replacing appUpdateInfoAsync with
 * Loading.
 */
package app.appupdate

import com.airbnb.mvrx.Loading
import net.fenvinex.lastmile.riderplus.presentation.fragment.appupdate.State

object ClearAppUpdateInfo : (State) -> State {
  override fun invoke(state: State): State =
    state.copy(appUpdateInfoAsync = Loading())
}
