/*
 * Shows a blocking dialog for an invalid app version. Its single button runs whichever action the
 * latest update-info state chose. Each change of appUpdateInfoAsync sets that action: an immediate
 * in-app update when Play reports one available or in progress and allows it, otherwise opening
 * the store listing. Fetch failures are also logged. The immediate flow's outcome returns to
 * onActivityResult under a fixed request code. There, cancelling closes the app's activities, and
 * a failure offers the store before closing.
 */
package app.appupdate

import android.app.Activity.RESULT_CANCELED
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import androidx.fragment.app.FragmentManager
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2.PageViewLogBuilder
import app.dialog.AlertButton
import app.mvrx.fragment.WindowDialogFragment
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import javax.inject.Inject
import net.fenvinex.lastmile.riderplus.BuildConfig
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.appupdate.InvalidAppVersionViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.appupdate.State
import util.ViewUtils

class InvalidAppVersionDialogFragment : WindowDialogFragment() {

  @Inject
  lateinit var viewModelFactory: InvalidAppVersionViewModel.Factory

  @Inject
  lateinit var appUpdateManager: AppUpdateManager

  private val viewModel by fragmentViewModel(InvalidAppVersionViewModel::class)

  /**
   * Null until the first state emission, so a tap before then does nothing; each later emission
   * replaces it.
   */
  private var pendingAction: (() -> Unit)? = null

  override fun onDialogReady() = Unit

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs on every onCreate, so a recreated fragment logs the page view again.
    ViewUtils.logPageView(PageViewLogBuilder("앱_업데이트_팝업", PageViewLogDispatcher), this)
    // uniqueOnly keeps a failure that was already delivered from being logged again when the
    // fragment subscribes anew.
    viewModel.asyncSubscribe(
      State::appUpdateInfoAsync,
      uniqueOnly("appUpdateInfoAsync"),
      onFail = LogUpdateFailure
    )
    // Uninitialized, Loading and Fail all fall through to the store fallback. So does a Success
    // with UPDATE_AVAILABLE whose IMMEDIATE type is not allowed.
    viewModel.selectSubscribe(State::appUpdateInfoAsync) { async ->
      if (async is Success) {
        val updateInfo = async()
        updateInfo.isUpdateTypeAllowed(IMMEDIATE)
        val availability = updateInfo.updateAvailability()
        if ((availability == UPDATE_AVAILABLE || availability == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) &&
          updateInfo.isUpdateTypeAllowed(IMMEDIATE)
        ) {
          // The flow starts only on tap and launches through this fragment, so its result comes
          // back to onActivityResult with IMMEDIATE_UPDATE_REQUEST_CODE.
          pendingAction = {
            appUpdateManager.startUpdateFlowForResult(
              updateInfo, IMMEDIATE, IntentSenderLauncher(::startIntentSenderForResult),
              IMMEDIATE_UPDATE_REQUEST_CODE
            )
          }
          // Skips the fallback assignment below.
          return@selectSubscribe
        }
      }
      pendingAction = ::navigatePlayStore
    }
  }

  override fun onResume() {
    super.onResume()
  }

  /**
   * Only the immediate-update request code is handled, and within it only cancellation and in-app
   * update failure.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      IMMEDIATE_UPDATE_REQUEST_CODE -> {
        when (resultCode) {
          // finishAffinity closes this activity and those below it with the same affinity, so the
          // old version does not stay open.
          RESULT_CANCELED -> requireActivity().finishAffinity()
          ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> ViewUtils.showDialog(this) {
            titleResId = R.string.error_failed_immediate_update_title
            messageResId = R.string.error_failed_immediate_update_message
            negativeButton = AlertButton(R.string.confirm) {
              val context = requireContext()
              // The market scheme opens the store app directly; if nothing resolves it, the web
              // listing is used instead. Either intent is then limited to the Play Store package.
              var intent = Intent(Intent.ACTION_VIEW, "market://details?id=${BuildConfig.APPLICATION_ID}".toUri())
              if (intent.resolveActivity(context.packageManager) == null) {
                intent = Intent(
                  Intent.ACTION_VIEW,
                  "http://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}".toUri()
                )
              }
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
              intent.setPackage("com.android.vending")
              startActivity(intent, null)
              requireActivity().finishAffinity()
            }
            cancelable = false
          }
        }
      }
    }
  }

  /**
   * dismissOnClicked is false, so the dialog stays up after the store or update flow returns.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = ViewUtils.createDialog(this) {
    titleResId = R.string.error_view_alert_title_invalid_app_version
    messageResId = R.string.error_resolution_fatal_invalid_app_version
    negativeButton = AlertButton(R.string.error_view_alert_confirm, dismissOnClicked = false, onClicked = {
      pendingAction?.invoke()
    })
    cancelable = false
  }

  /**
   * Uses the same market-then-web fallback as the failure dialog, but without limiting the package
   * or closing the app.
   */
  private fun navigatePlayStore() {
    val context = requireContext()
    var intent = Intent(Intent.ACTION_VIEW, "market://details?id=${BuildConfig.APPLICATION_ID}".toUri())
    if (intent.resolveActivity(context.packageManager) == null) {
      intent = Intent(
        Intent.ACTION_VIEW,
        "http://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}".toUri()
      )
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent, null)
  }

  companion object {
    /**
     * Matched in onActivityResult to recognise the immediate update flow's result.
     */
    private const val IMMEDIATE_UPDATE_REQUEST_CODE = 5000

    private const val TAG = "InvalidAppVersionDialogFragment"

    /**
     * Shows the dialog on [fm] unless it is already there, so repeated errors stack no second
     * copy.
     */
    @JvmStatic
    fun showOn(fm: FragmentManager) {
      if (fm.findFragmentByTag(TAG) == null) {
        // DialogFragment applies its own cancelable flag to the dialog, so back and outside
        // taps are turned off here as well.
        InvalidAppVersionDialogFragment().apply { isCancelable = false }.show(fm, TAG)
      }
    }
  }
}
