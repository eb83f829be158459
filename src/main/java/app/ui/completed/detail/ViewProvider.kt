/*
 * Returns the fragment's root view on each call, throwing IllegalArgumentException while the
 * fragment has no view.
 */
package app.ui.completed.detail

import android.view.View
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.detail.CompletedOrderDetailFragment

class ViewProvider(private val fragment: CompletedOrderDetailFragment) : Function0<View> {

    override fun invoke(): View {
        return requireNotNull(fragment.view)
    }
}
