/*
 * Shows one in-progress order's details by hosting a shared order detail fragment inside its own
 * layout. The arguments carry an order id and an optional order. onCreate logs a page view that
 * includes the id, and onCreateView inflates the container layout. onViewCreated then adds the
 * child fragment with IN_PROGRESS status and the same id and order, unless a child with that tag
 * already exists.
 */
package app.ui.inprogress.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.transaction
import app.analytics.log.PageViewLog2
import app.analytics.PageViewLogDispatcher
import app.mvrx.fragment.BaseFragment
import app.order.detail.OrderCommonDetailFragment
import app.order.detail.OrderStatus
import com.airbnb.mvrx.args
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailArgs
import util.ViewUtils

class InprogressOrderDetailFragment : BaseFragment() {

    /**
     * Read lazily from this fragment's arguments through MvRx, so it is usable only once arguments
     * have been set.
     */
    private val args: InprogressOrderDetailArgs by args()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageViewLog = PageViewLog2.PageViewLogBuilder("오더지도_상세", PageViewLogDispatcher)
        // The custom field carries the id, so order 7 logs "orderId: 7" under the fixed page
        // label.
        pageViewLog.custom = "orderId: ${args.orderId}"
        ViewUtils.logPageView(pageViewLog, this)
    }

    fun onRetry() {
        // do nothing
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_inprogress_order_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The child is tagged with the order id as text, so order 42 gets the tag "42".
        // It is added once; after recreation the restored one is kept.
        if (childFragmentManager.findFragmentByTag("${args.orderId}") == null)
        // There are no braces, so the whole transaction block is the body of the if above.
        childFragmentManager.transaction {
            val fragment = OrderCommonDetailFragment().apply {
                // Both values are qualified with this@ so that, inside the child's apply scope,
                // they name this fragment's args.
                arguments = ViewUtils.toBundle(
                    OrderCommonDetailArgs(
                        OrderStatus.IN_PROGRESS,
                        this@InprogressOrderDetailFragment.args.orderId,
                        this@InprogressOrderDetailFragment.args.order
                    )
                )
            }
            add(R.id.orderCommonDetailFragmentContainer, fragment, "${args.orderId}")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
