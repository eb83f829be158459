/*
 * Handles clicks for two actions of ResetPasswordFragment, chosen by arity. Each branch first logs
 * a PasswordResetScreen event with its own label and then acts. Arity 0 runs ResetPasswordStarter
 * against the viewModel state, and arity 1 calls submitReset.
 */
package unnamed

import android.view.View
import app.analytics.category.PasswordResetScreen
import app.password.reset.ResetPasswordStarter
import com.airbnb.mvrx.withState
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.ResetPasswordFragment

class ResetPasswordClickListener(private val arity: Int, private val receiver: Any): View.OnClickListener {
    override fun onClick(view: View) {
        when (this.arity) {
            0 -> {
                val resetPasswordEvent =
                    PasswordResetScreen.createEvent("클릭")
                resetPasswordEvent.label = "인증번호_재발송"
                // show is called before the action, so the event is logged even if the action
                // fails later.
                resetPasswordEvent.show()

                val resetPasswordFragment = this.receiver as ResetPasswordFragment
                val v = resetPasswordFragment.args
                val viewModel = (this.receiver as ResetPasswordFragment).viewModel
                // withState passes the viewModel's current state to ResetPasswordStarter. The
                // starter is built with the viewModel and with the username and phoneNumber taken
                // from the fragment args.
                withState(
                    viewModel,
                    ResetPasswordStarter(
                        viewModel,
                        v.username,
                        v.phoneNumber
                    )
                )
            }
            1 -> {
                val resetPasswordEvent2 =
                    PasswordResetScreen.createEvent("클릭")
                resetPasswordEvent2.label = "재설정_확인"
                resetPasswordEvent2.show()

                // submitReset receives the fragment itself as its argument.
                ResetPasswordFragment.submitReset(this.receiver as ResetPasswordFragment)
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
