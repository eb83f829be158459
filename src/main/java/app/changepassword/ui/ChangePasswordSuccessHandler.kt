/*
 * Handles a successful password change with a success dialog that cannot be cancelled. Its
 * positive button logs a click event, logs the user out, shows a toast and starts the activity
 * built from ContextHelperLambda's intent.
 */
package app.changepassword.ui

import app.analytics.category.PasswordChangeScreen
import app.dialog.AlertButton
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.LogoutCause
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.change.ChangePasswordFragment
import util.ViewUtils

public class ChangePasswordSuccessHandler(private val fragment: ChangePasswordFragment) : (Unit) -> Unit {

    public override fun invoke(`it`: Unit) {
        ViewUtils.showDialog(this.fragment) {
            titleResId = R.string.change_password_success_dialog_title
            messageResId = R.string.change_password_success_dialog_message
            // Confirming logs the user out, since the password has changed.
            positiveButton = AlertButton(R.string.change_password_success_dialog_positive) {
                val clickEvent = PasswordChangeScreen.createEvent("클릭")
                clickEvent.label = "비밀번호_변경_완료"
                clickEvent.show()
                fragment.logoutUseCase.handle(LogoutCause.USER_INTENTION)
                ViewUtils.showToast(fragment, R.string.change_password_logged_out)
                // ContextHelperLambda supplies the auth intent for the fragment's context.
                ViewUtils.startActivity(fragment, ContextHelperLambda)
            }
            // Back presses and outside taps cannot dismiss the dialog, so the user has to use the
            // positive button.
            cancelable = false
        }
    }
}
