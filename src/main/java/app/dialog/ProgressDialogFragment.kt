/*
 * Shows a progress dialog with the dialog_progress layout on a transparent window. onCreate fixes
 * the style and cancelability before the dialog exists, and onCreateView then adjusts the window
 * and inflates the layout.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.base.BaseFragment
import net.fenvinex.lastmile.riderplus.R

class ProgressDialogFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Missing arguments and a missing key both count as false, which leaves the dialog modal.
        if (arguments?.getBoolean("isBlocked", false) == true) {
            // Let input outside the progress dialog reach the window behind it
            dialog?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
        return inflater.inflate(R.layout.dialog_progress, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close it, so it must be dismissed in code.
        isCancelable = false
        // setStyle must run before the dialog is created, which is why it is called here and not
        // in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeOverlay_VroongApp_MaterialAlertDialog_Progress)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
