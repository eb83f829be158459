/*
 * Turns the keyboard's done action, or an enter key press, in the password field into a logged
 * click event followed by submitPassword.
 */
package app.feature.password.confirm

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.analytics.category.PasswordConfirmPopupScreen

internal class ConfirmPasswordEditorActionListener(private val fragment: ConfirmPasswordDialogFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        // 키보드 엔터, 완료 이면
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
            // The event is logged before submitting, so it is recorded even when an empty password
            // is rejected.
            PasswordConfirmPopupScreen.createEvent("클릭")
                .apply { label = "비밀번호_제출" }
                .show()
            ConfirmPasswordDialogFragment.submitPassword(fragment)
            // Returning true consumes the action. For the enter key only key-down matches, so
            // key-up returns false.
            return true
        }

        return false
    }
}
