/*
 * A state reducer that copies the State with appUpdateInfoAsync set back to Loading, leaving every
 * other field unchanged.
 */
package app.splash.update

import com.airbnb.mvrx.Loading
import net.fenvinex.lastmile.riderplus.presentation.fragment.splash.State

object ResetSplashResultFunction : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(appUpdateInfoAsync = Loading())
    }
}
