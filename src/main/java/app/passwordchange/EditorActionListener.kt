/*
 * Handles keyboard actions on the confirm-password field: a done action or Enter press logs a
 * click event and asks the fragment to validate and submit.
 */
package app.passwordchange

import android.view.KeyEvent
import android.widget.TextView
import app.analytics.category.PasswordChangeRequestScreen

class EditorActionListener(private val fragment: RequestPasswordChangeFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // IME "done" action, or an Enter key press
        if (!(actionId == 6 || (keyEvent!!.action == 0 && keyEvent.keyCode == 66))) {
            return false
        }
        val event = PasswordChangeRequestScreen.createEvent("클릭")
        event.label = "키보드_엔터"
        event.show()
        fragment.submitIfValid()
        // Returning true consumes the action; any other action returns false so default handling
        // still runs.
        return true
    }
}
