/*
 * Dispatches clicks on the my-info screen. Each of the four variants first logs an analytics click
 * event with its own label and then acts on the owning MyInfoFragment. Variants 0 to 2 open the
 * real-name verification, withholding tax guide or password change screens, and variant 3 logs the
 * user out.
 */
package unnamed

import util.ViewUtils
import android.view.View
import app.analytics.category.InnerInfoScreen
import app.myinfo.ContextBlockFunction
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.LogoutCause
import net.fenvinex.lastmile.riderplus.presentation.fragment.myinfo.MyInfoFragment

// Holds four click handlers; variant selects which one runs.
class MyInfoClickListener(
    @JvmField val variant: Int,
    @JvmField val owner: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                // The event is sent before the navigation call, so the click is recorded even if
                // the next step throws.
                val event = InnerInfoScreen.createEvent("클릭")
                event.label = "실명인증수정"
                event.show()
                MyInfoFragment.openRealNameVerification(owner as MyInfoFragment)
            }
            1 -> {
                val event = InnerInfoScreen.createEvent("클릭")
                event.label = "원천징수가이드"
                event.show()
                MyInfoFragment.openWithholdingTaxGuide(owner as MyInfoFragment)
            }
            2 -> {
                val event = InnerInfoScreen.createEvent("클릭")
                event.label = "비밀번호변경"
                event.show()
                MyInfoFragment.openChangePasswordFragment(owner as MyInfoFragment)
            }
            3 -> {
                val event = InnerInfoScreen.createEvent("클릭")
                event.label = "로그아웃"
                event.show()
                val fragment = owner as MyInfoFragment
                // The logout is handled first. The message and the navigation to the login screen
                // follow on the same fragment.
                fragment.logoutUseCase.handle(LogoutCause.USER_INTENTION)
                ViewUtils.showToast(fragment, R.string.myinfo_logged_out)
                // This runs after the logout was handled and the toast was requested, so the new
                // activity starts with the session already ended.
                ViewUtils.startActivity(fragment, ContextBlockFunction)
            }
            else -> throw NullPointerException()
        }
    }
}
