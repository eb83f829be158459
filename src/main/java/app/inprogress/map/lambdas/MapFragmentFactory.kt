/*
 * Creates an OrderMapFragment with IN_PROGRESS tab arguments, adds it to the map frame of the
 * controller's fragment and returns it.
 */
package app.inprogress.map.lambdas

import androidx.fragment.app.Fragment
import app.ordermap.OrderMapFragment
import app.ordermap.OrderMapArgs
import app.ordermap.OrderTab
import net.fenvinex.lastmile.riderplus.R
import util.ViewUtils

class MapFragmentFactory(val controller: MapPaddingController) : () -> Fragment {
    override fun invoke(): Fragment {
        val fragment = OrderMapFragment()
        fragment.arguments = ViewUtils.toBundle(OrderMapArgs(OrderTab.IN_PROGRESS))

        // commit() runs asynchronously, so the returned fragment may not have a view yet when the
        // caller receives it.
        controller.fragment.childFragmentManager.beginTransaction()
            .add(R.id.mapFrame, fragment, "OrderMapFragment")
            .commit()

        return fragment
    }
}
