/*
 * Makes the expanded tab layout visible for two or more orders. A null, empty or single-order list
 * sets it INVISIBLE, so it still keeps its layout space.
 */
package app.inprogress.map.lambdas

import android.view.View
import app.di.ResourceIds
import com.google.android.material.tabs.TabLayout
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment

internal class ExpandedTabVisibilityUpdater(
    private val fragment: InprogressOrderMapFragment
) : (List<Order>?) -> Unit {
    override fun invoke(orders: List<Order>?) {
        val tabLayout = fragment.findCachedViewById(ResourceIds.expandedTabLayout) as TabLayout
        tabLayout.visibility =
            if ((orders?.size ?: 0) >= 2) View.VISIBLE else View.INVISIBLE
    }
}
