/*
 * Creates the map fragment with PENDING_ORDER_DETAIL arguments and adds it right away to the
 * owner's mapFrame under the tag that onViewCreated looks up before falling back to this factory.
 */
package app.order.pending.detail

import androidx.fragment.app.commit
import app.ordermap.OrderMapArgs
import app.ordermap.OrderMapFragment
import app.ordermap.OrderTab
import net.fenvinex.lastmile.riderplus.R
import util.toBundle

class MapFragmentFactory(
    private val owner: PendingOrderDetailDialogFragment
) : () -> OrderMapFragment {
    override fun invoke(): OrderMapFragment {
        return OrderMapFragment().apply {
            arguments = OrderMapArgs(OrderTab.PENDING_ORDER_DETAIL).toBundle()
            owner.childFragmentManager.commit {
                add(R.id.mapFrame, this@apply, "OrderMapFragment")
            }
        }
    }
}
