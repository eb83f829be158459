/*
 * Submits the password reset from the keyboard. Either the IME Done action or an Enter key-down
 * logs an analytics click event and calls submitReset, then returns true to consume the action.
 */
package app.password.reset

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.analytics.category.PasswordResetScreen
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.ResetPasswordFragment

internal class ResetPasswordEditorActionListener(
    private val fragment: ResetPasswordFragment
) : TextView.OnEditorActionListener {
  override fun onEditorAction(
    v: TextView?,
    actionId: Int,
    event: KeyEvent?
  ): Boolean =
      if (actionId != EditorInfo.IME_ACTION_DONE
          && (event!!.action != KeyEvent.ACTION_DOWN || event.keyCode != KeyEvent.KEYCODE_ENTER)) {
        // Any other action is not consumed, so the default handling still applies.
        false
      } else {
        PasswordResetScreen
            .createEvent("클릭")
            .apply { label = "키보드_엔터" }
            .show()
        ResetPasswordFragment.submitReset(fragment)
        true
      }
}
