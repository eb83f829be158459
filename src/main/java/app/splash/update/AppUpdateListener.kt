/*
 * Turns Play Core install-state callbacks for the splash screen into analytics events, plus two
 * side effects. Each handled status builds a SplashScreen event under the "업데이트" action with its
 * own label, and the single show() call after the when sends it. Any other status returns early,
 * so nothing is shown for it. INSTALLED also asks the fragment's injected update manager to
 * complete the update, and CANCELED sends the user on to the main screen.
 */
package app.splash.update

import app.analytics.category.SplashScreen
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class AppUpdateListener(
    private val fragment: SplashFragment
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        val event = when (state.installStatus()) {
            InstallStatus.PENDING -> {
                SplashScreen.createEvent("업데이트") {
                    label = "다운로드_대기중"
                }
            }
            InstallStatus.INSTALLED -> {
                fragment.appUpdateManager.completeUpdate()
                SplashScreen.createEvent("업데이트") {
                    label = "설치_완료"
                }
            }
            InstallStatus.DOWNLOADING -> {
                SplashScreen.createEvent("업데이트") {
                    label = "다운로드중"
                }
            }
            InstallStatus.FAILED -> {
                SplashScreen.createEvent("업데이트") {
                    label = "업데이트_실패"
                }
            }
            InstallStatus.CANCELED -> {
                SplashFragment.launchMainScreenAfterCancel(fragment)
                SplashScreen.createEvent("업데이트") {
                    label = "업데이트_취소"
                }
            }
            else -> return
        }.show()
    }
}
