/*
 * Shows a full-screen dialog that asks for a password and hands a non-empty entry back to the
 * fragment that opened it. onViewCreated wires the toolbar close listener, the keyboard action
 * listener, a text watcher and the submit button listener to the single password field. The
 * keyboard path ends in submitPassword in the companion, which either marks the field with an
 * error or passes the password on and dismisses. While the user types, updatePasswordError keeps
 * the input layout's error in step with whether the field is empty.
 */
package app.feature.password.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2
import app.di.ResourceIds
import app.mvrx.fragment.WindowDialogFragment
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.widget.AppTextInputLayout
import net.fenvinex.lastmile.riderplus.widget.ClearEditText
import util.ViewUtils
import util.afterTextChanged

class ConfirmPasswordDialogFragment : WindowDialogFragment() {

    interface Callback {
        fun onPasswordConfirmed(password: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, so the frameless full-screen theme
        // applies.
        setStyle(
            STYLE_NO_FRAME,
            R.style.ThemeOverlay_VroongApp_FullscreenDialog_NoAnimation
        )
        // Logs the page view in onCreate, so it is sent each time the fragment is created,
        // including after recreation.
        ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("비밀번호_확인팝업", PageViewLogDispatcher), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.dialog_confirm_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Toolbar>(ResourceIds.toolbar)!!
            .setNavigationOnClickListener(PasswordCloseClickListener(this))
        // Opens the keyboard on the password field, so the user can type straight away.
        ViewUtils.showKeyboard(requireView().findViewById<ClearEditText>(ResourceIds.passwordInput)!!)
        requireView().findViewById<ClearEditText>(ResourceIds.passwordInput)!!
            .setOnEditorActionListener(ConfirmPasswordEditorActionListener(this))
        // Runs after every edit. Deleting the last character shows the empty-password error, and
        // typing one character clears it again.
        afterTextChanged(requireView().findViewById<ClearEditText>(ResourceIds.passwordInput)!!) { updatePasswordError(this) }
        requireView().findViewById<Button>(ResourceIds.submitButton)!!
            .setOnClickListener(PasswordSubmitClickListener(this))
    }

    override fun dismiss() {
        // Hides the keyboard before the dialog is torn down, so it does not stay open after the
        // dialog closes.
        ViewUtils.hideKeyboard(this)
        super.dismiss()
    }

    companion object {

        /**
         * The password goes to the fragment that showed the dialog (its target, else the parent
         * whose child fragment manager shows it); that fragment must implement Callback. The
         * dialog closes only after a non-empty password has been passed to it.
         */
        @JvmStatic
        fun submitPassword(fragment: ConfirmPasswordDialogFragment) {
            val password = fragment.requireView()
                .findViewById<ClearEditText>(ResourceIds.passwordInput)!!
                .text?.toString()

            // Null or empty text sets the error and returns without calling the callback or
            // dismissing, so the dialog stays open.
            if (password.isNullOrEmpty()) {
                fragment.requireView().findViewById<AppTextInputLayout>(ResourceIds.passwordInputLayout)!!
                    .setError(fragment.getString(R.string.confirm_password_error_password_empty))
                return
            }

            ((fragment.targetFragment ?: fragment.parentFragment) as Callback).onPasswordConfirmed(password)
            // Dismisses only after the callback has received the password.
            fragment.dismiss()
        }

        /**
         * Passing null to setError clears the message. For example, text "a" clears it, and empty
         * text shows the empty-password message.
         */
        fun updatePasswordError(fragment: ConfirmPasswordDialogFragment) {
            fragment.requireView().findViewById<AppTextInputLayout>(ResourceIds.passwordInputLayout)!!
                .setError(
                    if (fragment.requireView().findViewById<ClearEditText>(ResourceIds.passwordInput)!!
                            .text?.toString().isNullOrEmpty()
                    ) {
                        fragment.getString(R.string.confirm_password_error_password_empty)
                    } else {
                        null
                    }
                )
        }
    }
}
