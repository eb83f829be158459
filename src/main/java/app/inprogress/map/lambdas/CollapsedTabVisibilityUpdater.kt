/*
 * Shows the collapsed tab layout only when there are two or more orders. A null list, an empty
 * list or a single order makes it INVISIBLE, which keeps its space in the layout, unlike GONE.
 */
package app.inprogress.map.lambdas

import android.view.View
import app.di.ResourceIds
import com.google.android.material.tabs.TabLayout
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment

internal class CollapsedTabVisibilityUpdater(
    private val fragment: InprogressOrderMapFragment
) : (List<Order>?) -> Unit {
    override fun invoke(orders: List<Order>?) {
        val tabLayout = fragment.findCachedViewById(ResourceIds.collapsedTabLayout) as TabLayout
        tabLayout.visibility =
            if ((orders?.size ?: 0) >= 2) View.VISIBLE else View.INVISIBLE
    }
}
