/*
 * Handles a Throwable for a DrawerFragment target, choosing the behavior by id. Id 0 shows the
 * off-duty error dialog only for OrderInProgressException and otherwise falls back to the
 * fragment's generic error display. Id 1 always uses that generic display. Other ids throw
 * NullPointerException.
 */
package unnamed

import app.drawer.OffDutyErrorDialogBuilder
import app.drawer.OrderInProgressException
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment
import util.ViewUtils

class DrawerErrorHandler(val id:Int, val target:Any) :
    Function1<Throwable, Unit> {
  override fun invoke(throwable: Throwable) {
    val fragment = target as DrawerFragment
    when (id) {
      0 -> if (throwable is OrderInProgressException) {
        ViewUtils.showDialog(fragment, OffDutyErrorDialogBuilder.instance)
      } else {
        fragment.dialogErrorResolution.showError(fragment, throwable)
      }
      1 -> fragment.dialogErrorResolution.showError(fragment, throwable)
      else -> throw NullPointerException()
    }
  }
}
