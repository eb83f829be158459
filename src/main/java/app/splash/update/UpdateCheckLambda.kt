package app.splash.update

import net.fenvinex.lastmile.riderplus.presentation.fragment.splash.SplashViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.splash.State

class UpdateCheckLambda(val viewModel: SplashViewModel) : (State) -> Unit {
    override fun invoke(params: State) {
        // A lookup starts only when appUpdateInfoAsync is not a p; otherwise the state is left as
        // it is.
        if (params.appUpdateInfoAsync !is q1.a.a.p<*>) {
            viewModel.setStateAction(ResetSplashResultFunction)

            val appUpdateInfoTask = viewModel.appUpdateManager.b()

            // Both listeners hold this lambda to reach the view model once the task completes.
            appUpdateInfoTask.c(q1.e.a.e.a.h.d.a, SplashResultConsumer(this))
            appUpdateInfoTask.b(q1.e.a.e.a.h.d.a, UpdateFailureListener(this))
        }
    }
}
