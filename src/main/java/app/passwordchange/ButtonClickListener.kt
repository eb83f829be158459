/*
 * Handles clicks on the two buttons of the forced password-change screen, using one listener class
 * chosen by a fixed index given at construction. Each branch sends its analytics click event
 * before acting.
 */
package app.passwordchange

import android.view.View
import app.analytics.category.PasswordChangeRequestScreen
import net.fenvinex.lastmile.riderplus.R
import util.ViewUtils

/**
 * The forced password change's buttons: [index] 0 is the find-password button (opens the find
 * password screen of the requirement graph), 1 the submit button. Each click is logged first.
 */
class ButtonClickListener(
    private val index: Int,
    private val fragment: RequestPasswordChangeFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any index other than 0 or 1 throws on click, so the index passed to the constructor must
        // match one of these branches.
        when (index) {
            0 -> {
                // The event is sent before navigating, so the click is recorded even if navigation
                // then fails.
                PasswordChangeRequestScreen.createEvent("클릭") { label = "비밀번호_찾기" }.show()
                ViewUtils.navigateTo(fragment, R.id.action_requirementFragment_to_findPasswordFragment)
            }
            1 -> {
                PasswordChangeRequestScreen.createEvent("클릭") { label = "비밀번호_변경" }.show()
                fragment.submitIfValid()
            }
            else -> throw IllegalArgumentException("Unknown button: $index")
        }
    }
}
