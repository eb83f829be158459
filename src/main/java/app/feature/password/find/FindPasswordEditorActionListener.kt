/*
 * Turns the keyboard's done action, or an enter key press, on the find-password screen into a
 * logged click event and a request to send an authentication number.
 */
package app.feature.password.find

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.analytics.category.PasswordFindScreen
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.find.FindPasswordFragment

internal class FindPasswordEditorActionListener(private val fragment: FindPasswordFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        // 키보드 엔터, 완료 이면
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
            // Logged on every matching key action, before sendAuthenticationNumber runs, whatever
            // that call then does.
            PasswordFindScreen.createEvent("클릭")
                .apply { label = "키보드_엔터" }
                .show()
            fragment.sendAuthenticationNumber()
            // Consumes the action. With the enter key only key-down matches, so key-up returns
            // false and is not handled here.
            return true
        }

        return false
    }
}
