/*
 * Runs from the success dialog's positive button: logs out with cause USER_INTENTION, shows a
 * logged-out toast, then starts the activity whose intent ContextTransform builds.
 */
package app.passwordchange

import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.LogoutCause
import util.ViewUtils

class LogoutAction(private val parent: SuccessDialogBuilder) : Function0<Unit> {
    override fun invoke() {
        val fragment = parent.owner.target
        fragment.logoutUseCase.handle(LogoutCause.USER_INTENTION)
        ViewUtils.showToast(fragment, R.string.request_password_change_logged_out)
        ViewUtils.startActivity(fragment, ContextTransform)
    }
}
