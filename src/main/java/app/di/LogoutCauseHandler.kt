/*
 * Reacts to logout events by sending the user back to the splash screen, except when the logout
 * was the user's own choice or came from the splash screen.
 */
package app.di

import net.fenvinex.lastmile.riderplus.presentation.activity.splash.SplashActivity

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.AgentApplication
import net.fenvinex.lastmile.riderplus.domain.model.LogoutCause

class LogoutCauseHandler(
    private val application: AgentApplication,
) {

    suspend operator fun invoke() {
        application.loggedOutSubscribeUseCase.flow().collect {
            // Those two causes need no navigation here, while every other cause forces the UI back
            // to its entry point.
            when (it.cause) {
                LogoutCause.USER_INTENTION,
                LogoutCause.UNAUTHORIZED_FROM_SPLASH,
                -> Unit
                else -> {
                    // While the app is visible restart its task, otherwise close the remaining activities
                    if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        Intent(application, SplashActivity::class.java).apply {
                            // NEW_TASK is needed to start an activity from the application
                            // context, and CLEAR_TASK removes existing activities so Back cannot
                            // reach logged-in screens.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }.also {
                            application.startActivity(it)
                        }
                    } else {
                        application.activityStackHolder.activities.lastOrNull()?.finishAffinity()
                    }
                }
            }
        }
    }
}
