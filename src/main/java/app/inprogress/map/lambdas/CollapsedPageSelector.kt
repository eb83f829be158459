/*
 * Runnable that, when run, moves the collapsed pager in the controller's fragment view to the
 * stored page index.
 */
package app.inprogress.map.lambdas

import androidx.viewpager2.widget.ViewPager2
import net.fenvinex.lastmile.riderplus.R

class CollapsedPageSelector(val controller: InprogressOrderListLambda,
                            val index: Int)
    : java.lang.Runnable {
    override fun run() {
        // An index of -1 or lower leaves the current page unchanged.
        if (index > -1) {
            val pager =
                controller.fragment.requireView().findViewById<ViewPager2>(
                    R.id.collapsedPager
                )!!
            pager.currentItem = index
        }
    }
}
