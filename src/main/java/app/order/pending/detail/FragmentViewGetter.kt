/*
 * Returns the fragment's view at call time, throwing while it is null.
 */
package app.order.pending.detail

import android.view.View

class FragmentViewGetter(private val fragment: PendingOrderDetailDialogFragment) : Function0<View> {
  override fun invoke(): View = requireNotNull(fragment.view)
}
