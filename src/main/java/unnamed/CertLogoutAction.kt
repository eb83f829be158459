/*
 * Runs one of two actions on a CertDuplicatedDialogBuilder target, chosen by id. Id 0 logs out
 * with the USER_INTENTION cause through the error handler's fragment and then starts an activity
 * with ContextTransform. Id 1 navigates that fragment up. Any other id throws
 * NullPointerException.
 */
package unnamed

import app.cert.CertDuplicatedDialogBuilder
import app.passwordchange.ContextTransform
import net.fenvinex.lastmile.riderplus.domain.model.LogoutCause
import util.ViewUtils

class CertLogoutAction(val id:Int, val target:Any) :
    Function0<Unit> {
  override fun invoke() {
    val builder = target as CertDuplicatedDialogBuilder
    when (id) {
      0 -> {
        val certFragment = builder.errorHandler.fragment
        // The logout is handled before the activity is started, so the new screen begins after the
        // logout call has been made.
        certFragment.logoutUseCase.handle(LogoutCause.USER_INTENTION)
        ViewUtils.startActivity(certFragment, ContextTransform)
      }
      1 -> builder.errorHandler.fragment.navigateUp()
      else -> throw NullPointerException()
    }
  }
}
