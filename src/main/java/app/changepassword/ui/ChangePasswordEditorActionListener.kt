/*
 * Keyboard action listener that logs a click analytics event and submits the password change on
 * the fragment when the user finishes typing.
 */
package app.changepassword.ui

import android.view.KeyEvent
import android.widget.TextView
import app.analytics.category.PasswordChangeScreen
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.change.ChangePasswordFragment

public class ChangePasswordEditorActionListener(
    private val fragment: ChangePasswordFragment
) : TextView.OnEditorActionListener {

    public override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Submit only on the IME "done" action or an Enter key press.
        if ((actionId != 6)) {
            // For any other action, only a key-down Enter event counts, so the matching key-up
            // event does not submit a second time.
            if (event == null || event.getAction() != 0 || event.getKeyCode() != 66) {
                return false;
            }
        }
        val clickEvent = PasswordChangeScreen.createEvent("클릭");
        clickEvent.label = "키보드_엔터";
        clickEvent.show();
        this.fragment.submitPasswordChange();
        return true;
    }
}
