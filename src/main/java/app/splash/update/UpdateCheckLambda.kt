/*
 * Starts a Play in-app update lookup from the splash state unless one is already Loading. It first
 * applies ResetSplashResultFunction to the state, then passes success to SplashResultConsumer and
 * failure to UpdateFailureListener, both on the main thread.
 */
package app.splash.update

import net.fenvinex.lastmile.riderplus.presentation.fragment.splash.SplashViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.splash.State

class UpdateCheckLambda(@JvmField val viewModel: SplashViewModel) : (State) -> Unit {
    override fun invoke(params: State) {
        if (params.appUpdateInfoAsync !is com.airbnb.mvrx.Loading<*>) {
            viewModel.setStateAction(ResetSplashResultFunction)

            val appUpdateInfoTask = viewModel.appUpdateManager.appUpdateInfo

            appUpdateInfoTask.addOnSuccessListener(com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD, SplashResultConsumer<Any>(this))
            appUpdateInfoTask.addOnFailureListener(com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD, UpdateFailureListener(this))
        }
    }
}
