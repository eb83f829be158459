/*
 * Moves the expanded pager in the fragment's view to the stored index, skipping any index of -1 or
 * lower.
 */
package app.inprogress.map.lambdas

import androidx.viewpager2.widget.ViewPager2
import net.fenvinex.lastmile.riderplus.R

class ExpandedPageSelector(val controller: OrdersLoadCallback,
                           val index: Int)
    : Function0<Unit> {
    override fun invoke() {
        if (index > -1) {
            val pager = controller.fragment
                .requireView().findViewById<ViewPager2>(R.id.expandedPager)!!
            pager.currentItem = index
        }
    }
}
