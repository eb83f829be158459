/*
 * A dialog fragment that asks for permission to draw over other apps. The companion's show adds it
 * under TAG unless one is already there. OverlayDialogConfigurer sets the title, message and both
 * buttons, and onCreateDialog rewires the positive button once the dialog shows so that it opens
 * the system overlay settings. Either button sets the promotion-exposed preference. The dialog
 * closes when it is declined or when onActivityResult finds the permission granted.
 */
package app.order.overlay

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.appcompat.app.AlertDialog
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2.PageViewLogBuilder
import app.base.InjectableFragment
import app.dialog.AlertButton
import app.dialog.DialogConfig
import app.media.PreferenceStore
import javax.inject.Inject
import net.fenvinex.lastmile.riderplus.R
import util.ViewUtils
import util.ViewUtils.canDrawOverlays

class DordaVelDialog : InjectableFragment() {
    /**
     * Both buttons write the promotion-exposed flag to these preferences; OverlayPromotionAction
     * reaches them through the configurer's dialog.
     */
    @Inject internal lateinit var appConfig: PreferenceStore

    /**
     * 6000 is the request code openOverlayPermissionSettings starts the settings screen with. The
     * result code is ignored and the permission itself is checked again, so the dialog stays open
     * while the permission is still missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 6000 && canDrawOverlays(requireContext())) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newPageLog("버블UI_권한설정_팝업")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return buildAlertDialog(OverlayDialogConfigurer()).apply {
            // The buttons are looked up only after the dialog is shown. Setting the button's own
            // click listener replaces AlertDialog's default one, so tapping it leaves the dialog
            // open until onActivityResult closes it.
            setOnShowListener {
                getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                    openOverlayPermissionSettings(this@DordaVelDialog)
                    appConfig.preferences.edit {
                        putBoolean("order_overlay_promotion_exposed", true)
                    }
                }
            }
        }
    }

    /** Sends this dialog's page-view log once it is resumed. */
    private fun newPageLog(title: String) {
        ViewUtils.logPageView(PageViewLogBuilder(title, PageViewLogDispatcher), this)
    }

    /** The alert dialog [config] describes (AlertDialog, so its buttons can be reached once shown). */
    private fun buildAlertDialog(config: (DialogConfig) -> Unit): AlertDialog =
        ViewUtils.createDialog(this, config) as AlertDialog

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class OverlayDialogConfigurer : (DialogConfig) -> Unit {
        val dialog: DordaVelDialog
            get() = this@DordaVelDialog

        override fun invoke(config: DialogConfig) {
            config.run {
                titleResId = R.string.main_draw_overlay_request_title
                messageResId = R.string.main_draw_overlay_request_message
                // No action is attached here; the click is handled in onCreateDialog's show
                // listener.
                positiveButton = AlertButton(R.string.main_draw_overlay_request_positive)
                negativeButton = AlertButton(
                    R.string.main_draw_overlay_request_negative,
                    OverlayPromotionAction(this@OverlayDialogConfigurer)
                )
            }
        }
    }

    companion object {
        private const val TAG = "DordaVel"

        private fun openOverlayPermissionSettings(fragment: Fragment) {
            // The overlay-settings action exists from API 23 (M) on, and the package URI points it
            // at this app's entry. Below API 23 the call throws IllegalStateException.
            if (VERSION.SDK_INT >= VERSION_CODES.M) {
                Intent(
                    ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${fragment.requireContext().packageName}")
                ).also {
                    fragment.startActivityForResult(it, 6000)
                }
            } else {
                throw IllegalStateException("Invalid state")
            }
        }

        fun show(fragmentManager: FragmentManager, cancelable: Boolean) {
            // A fragment already under TAG means one is showing or pending, so a second call adds
            // nothing.
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                return
            } else {
                DordaVelDialog()
                    .apply {
                        // With false, back presses and outside taps do not close the dialog.
                        isCancelable = cancelable
                    }
                    .show(fragmentManager, TAG)
            }
        }
    }
}
