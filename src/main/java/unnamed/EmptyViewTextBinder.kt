/*
 * Binds a nullable string to a DeliveryGuideDialogFragment. Id 0 sets the string as the guide
 * text, id 1 shows or hides the empty view, and other ids throw NullPointerException.
 */
package unnamed

import android.view.View
import android.widget.TextView
import app.di.ResourceIds
import app.ui.deliveryguide.DeliveryGuideDialogFragment

class EmptyViewTextBinder(val id:Int, val target:Any) :
    Function1<String?, Unit> {
  override fun invoke(s:String?) {
    val fragment = target as DeliveryGuideDialogFragment
    when (id) {
      0 -> (fragment.findCachedViewById(ResourceIds.guideText) as TextView).text = s
      // The empty view shows only for a string that is non-null and empty. For example, "" gives
      // VISIBLE, while null or "a" gives GONE.
      1 -> (fragment.findCachedViewById(ResourceIds.emptyView) as TextView).visibility = if
          (s != null && s.isEmpty()) View.VISIBLE else View.GONE
      else -> throw NullPointerException()
    }
  }
}
