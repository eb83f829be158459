/*
 * Applies a nullable OperationInfo to a DrawerFragment in one of two ways selected by id. Id 0
 * formats the mcashAmount and the daily completed orders count into two text views. Id 1 forwards
 * the value to the fragment's operationInfoSubject. Other ids throw NullPointerException.
 */
package unnamed

import android.widget.TextView
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.OperationInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment

class DrawerOperationInfoBinder(
  val id: Int, 
  val target: Any
) : Function1<OperationInfo?, Unit> {
  override fun invoke(operationInfo: OperationInfo?) {
    val fragment = target as DrawerFragment
    when (id) {
      0 -> {
        
        (fragment.findCachedViewById(ResourceIds.withdrawableText) as TextView).text = operationInfo?.mcashAmount?.let { 
          // If the info or its amount is null, let is skipped and the text view is set to null,
          // which clears it. The count text below behaves the same way.
          fragment.requireContext().getString(R.string.money_format_with_unit, it)
        }
        (fragment.findCachedViewById(ResourceIds.dailyCompletedOrdersCountText) as TextView).text = operationInfo?.dailyCompleteOrdersCount?.let { 
          fragment.getString(R.string.daily_completed_orders_count_suffix, it)
        }
      }
      1 -> {
        // publishes the info wrapped as an optional value, absent when there is none
        fragment.operationInfoSubject.onNext(java.util.Optional.ofNullable(operationInfo))
      }
      else -> throw NullPointerException()
    }
  }
}
