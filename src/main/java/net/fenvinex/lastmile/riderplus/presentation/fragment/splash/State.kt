/*
 * Merges the session restore result and the app update lookup into one initialization status that
 * screens can observe.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.splash

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import app.splash.update.InitializationResult
import com.google.android.play.core.appupdate.AppUpdateInfo
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser

data class State(
    val splashResultAsync: Async<LoggedInUser?> = Uninitialized,
    val appUpdateInfoAsync: Async<AppUpdateInfo> = Uninitialized
) : MvRxState {

    /**
     * This is computed in the constructor, so every copy made with a new async value recomputes
     * it.
     */
    val initializationAsync: Async<InitializationResult> = when {
        splashResultAsync is Success && appUpdateInfoAsync is Success ->
            Success(
                InitializationResult(
                    splashResultAsync(),
                    appUpdateInfoAsync()
                )
            )
        // A failed update lookup doesn't block startup: the result still succeeds, with null
        // update info.
        splashResultAsync is Success && appUpdateInfoAsync is Fail ->
                Success(InitializationResult(loggedInUser = splashResultAsync(), appUpdateInfo = null))
        // A session failure wins over any update state, even a successful one.
        splashResultAsync is Fail -> Fail(splashResultAsync.error)
        // For example, a successful session with the update still loading gives Loading. Any other
        // mix, such as both Uninitialized, falls to Uninitialized.
        splashResultAsync is Loading || appUpdateInfoAsync is Loading -> Loading()
        else -> Uninitialized
    }
}
