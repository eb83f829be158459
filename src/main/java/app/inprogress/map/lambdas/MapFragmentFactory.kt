package app.inprogress.map.lambdas

import androidx.fragment.app.Fragment
import app.ordermap.MapFragment
import app.ordermap.OrderMapArgs
import app.ordermap.OrderTab
import net.fenvinex.lastmile.riderplus.R
import util.toBundle

class MapFragmentFactory(val controller: MapPaddingController) : () -> Fragment {
    override fun invoke(): Fragment {
        val fragment = MapFragment()
        fragment.arguments = OrderMapArgs(OrderTab.IN_PROGRESS).toBundle()

        // commit runs later, so the returned fragment may not be attached or have a view yet.
        controller.fragment.childFragmentManager.beginTransaction()
            .add(R.id.mapFrame, fragment)
            .commit()

        return fragment
    }
}
