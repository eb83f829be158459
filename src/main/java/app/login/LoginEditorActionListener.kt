/*
 * Submits the login from the keyboard, logging an analytics event before calling the fragment's
 * submitLogin.
 */
package app.login

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.analytics.category.LoginScreen
import net.fenvinex.lastmile.riderplus.presentation.fragment.login.LoginFragment

class LoginEditorActionListener(
    private val fragment: LoginFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Besides the Done action, a pressed Enter key also submits
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            // For any action other than Done, a key event is required, and only the key-down of
            // Enter passes, so the matching key-up returns false and the login is not submitted
            // twice.
            if (event!!.action != KeyEvent.ACTION_DOWN) {
                return false
            }
            if (event.keyCode != KeyEvent.KEYCODE_ENTER) {
                return false
            }
        }

        LoginScreen.createEvent("클릭")
            .apply { label = "키보드_엔터" }
            .show()

        fragment.submitLogin()

        // Returning true marks the action as handled.
        return true
    }
}
