/*
 * Runs the splash screen: it starts session preparation through the view model, then waits for the
 * initialization result and either launches a Play in-app update or moves on to the main screen.
 * Initialization failures go to the injected network error handler. The outcome of a started
 * update comes back through onActivityResult under UPDATE_REQUEST_CODE. Install progress reaches
 * AppUpdateListener, which is registered in onCreate and removed in onDestroy. A cancelled or
 * failed update flow closes the app's task instead of continuing.
 */
package app.splash.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.analytics.PageViewLogDispatcher
import app.analytics.category.SplashScreen
import app.analytics.log.PageViewLog2
import app.base.AppLog
import app.dialog.AlertButton
import app.mvrx.fragment.BaseFragment
import app.splash.nav.SplashIntent
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.UpdateAvailability
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.activity.splash.SplashActivity
import net.fenvinex.lastmile.riderplus.presentation.fragment.splash.SplashViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.splash.State
import shared.extensions.android.ui.util.launchIntent
import util.ViewUtils

class SplashFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: SplashViewModel.Factory

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * Its resolve method is passed directly as the onFail handler of the initialization
     * subscription.
     */
    @Inject
    lateinit var splashErrorResolution: NetworkErrorHandler

    /**
     * Only results for UPDATE_REQUEST_CODE are handled here, and RESULT_OK triggers no action.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (requestCode == UPDATE_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // do nothing.
                }
                Activity.RESULT_CANCELED -> {
                    SplashScreen.createEvent("취소") {
                        label = "업데이트"
                    }.show()
                    // Closes every activity in this task, so declining the update ends the app
                    // rather than reaching the main screen.
                    requireActivity().finishAffinity()
                }
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    // The dialog cannot be dismissed, so its one button is the only way out: it
                    // opens the store listing and then finishes the task.
                    showDialog {
                        titleResId = R.string.error_failed_immediate_update_title
                        messageResId = R.string.error_failed_immediate_update_message

                        negativeButton = AlertButton(R.string.confirm) {
                            SplashScreen.createEvent("클릭") {
                                label = "업데이트_실패_다이얼로그_확인"
                            }.show()
                            val uri =
                                Uri.parse("market://details?id=net.fenvinex.lastmile.riderplus")
                            var marketIntent = Intent(Intent.ACTION_VIEW, uri)
                            // When no installed app resolves the market: scheme, the intent is
                            // rebuilt with the web listing URL for the same package id.
                            if (marketIntent.resolveActivity(requireContext().packageManager) == null) {
                                val uri =
                                    Uri.parse("http://play.google.com/store/apps/details?id=net.fenvinex.lastmile.riderplus")
                                marketIntent = Intent(Intent.ACTION_VIEW, uri)
                            }
                            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // Pins the intent to the Play Store app package, whichever of the two
                            // URIs was chosen.
                            marketIntent.setPackage("com.android.vending")

                            startActivity(marketIntent)

                            requireActivity().finishAffinity()
                        }

                        cancelable = false
                    }
                }
            }
        }
    }


    val viewModel: SplashViewModel by fragmentViewModel()

    private val appUpdateListener by lazy { AppUpdateListener(this) }

    /**
     * Each withState call reads a fresh state snapshot. Session preparation starts unless
     * splashResultAsync is already Loading, and its result is written back to splashResultAsync.
     * The next snapshot is then handed to UpdateCheckLambda.
     */
    fun observeViewModel() {
        withState(viewModel) { state ->
            if (state.splashResultAsync !is Loading) {
                viewModel.viewModelScope.launch {
                    viewModel.executeAsync(viewModel.splashUseCase::prepareSession) {
                        copy(splashResultAsync = it)
                    }
                }
            }
        }

        withState(viewModel, UpdateCheckLambda(viewModel))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_splash, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("스플레쉬", PageViewLogDispatcher), this)

        // Both subscriptions are set up before observeViewModel starts any work. Failures to fetch
        // update info are only logged.
        viewModel.asyncSubscribe(
            State::appUpdateInfoAsync,
            uniqueOnly("appUpdateInfoAsync"),
            onFail = { throwable ->
                AppLog.debug(TAG, "Failed to fetch app update info", throwable)
            }
        )

        // An update starts only when availability is UPDATE_AVAILABLE or
        // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS and update type 0 is allowed. A null
        // appUpdateInfo makes both checks false, so it falls through to the main screen, as
        // UPDATE_NOT_AVAILABLE does.
        viewModel.asyncSubscribe(
            State::initializationAsync,
            uniqueOnly("initialize"),
            onFail = splashErrorResolution::resolve,
            onSuccess = { initializationResult: InitializationResult ->
                val (loggedInUser, appUpdateInfo) = initializationResult

                val isUpdatable =
                    appUpdateInfo?.updateAvailability() in listOf(
                        UpdateAvailability.UPDATE_AVAILABLE,
                        UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                    )
                    && appUpdateInfo?.isUpdateTypeAllowed(0) == true

                if (isUpdatable) {
                    // Uses the same type 0 checked above. The Play intent runs through the
                    // fragment's startIntentSenderForResult, so the result arrives in
                    // onActivityResult, and the fill-in intent and options are passed as null.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo!!,
                        0,
                        IntentSenderForResultStarter { intentSender, requestCode, _, flagsMask, flagsValue, extraFlags, _ ->
                            startIntentSenderForResult(
                                intentSender,
                                requestCode,
                                null,
                                flagsMask,
                                flagsValue,
                                extraFlags,
                                null
                            )
                        },
                        UPDATE_REQUEST_CODE
                    )
                } else {
                    launchMainScreen(this)
                }
            }
        )

        observeViewModel()

        appUpdateManager.registerListener(appUpdateListener)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so the manager stops calling back into a listener
        // that holds this fragment.
        appUpdateManager.unregisterListener(appUpdateListener)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "SplashFragment"

        /**
         * Used both when starting the update flow and in the check in onActivityResult, so the two
         * must stay the same value.
         */
        private const val UPDATE_REQUEST_CODE = 777

        /**
         * Casts the host activity, so this helper needs SplashActivity as host and throws
         * ClassCastException for any other; both helpers launch the same SplashIntent.
         */
        fun launchMainScreen(fragment: SplashFragment) {
            val activity = fragment.requireActivity() as SplashActivity
            launchIntent(activity, SplashIntent(activity))
        }

        fun launchMainScreenAfterCancel(fragment: SplashFragment) {
            val activity = fragment.requireActivity() as SplashActivity
            launchIntent(activity, SplashIntent(activity))
        }
    }
}
