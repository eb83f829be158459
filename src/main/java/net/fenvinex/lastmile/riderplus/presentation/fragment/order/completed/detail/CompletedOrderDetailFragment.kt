/*
 * Shows a completed order by hosting an OrderCommonDetailFragment in a child container, tagged
 * with the order id as a string. onCreate loads the logged-in user, logs a page view, then starts
 * the access check and the order update collection. The menu logs click events and either opens
 * the delivery guide dialog or asks the child fragment to open the camera. The camera lookup uses
 * the same tag as onViewCreated, so the two must stay in sync.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.R
import app.analytics.PageViewLogDispatcher
import app.analytics.category.WorkHistoryDetailScreen
import app.analytics.log.PageViewLog2
import app.mvrx.fragment.BaseFragment
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser
import app.location.stream.DeliveryFlowHolder
import app.auth.session.RequiredLoggedInUser
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailArgs
import app.order.detail.OrderCommonDetailFragment
import app.order.detail.OrderStepStatus
import app.ui.completed.detail.AccessCheckAction
import app.ui.completed.detail.OrderUpdateCollector
import app.ui.deliveryguide.DeliveryGuideDialogFragment
import util.ViewUtils

class CompletedOrderDetailFragment : BaseFragment() {
  @Inject lateinit var viewModelFactory: CompletedOrderDetailViewModel.Factory
  @Inject lateinit var orderUpdatedSubscribeUseCase: DeliveryFlowHolder
  @Inject lateinit var requireLoggedUserUseCase: RequiredLoggedInUser

  internal lateinit var loggedInUser: LoggedInUser
  private val args: CompletedOrderDetailArgs by args()
  internal val orderId get() = args.orderId

  /**
   * The companion factory casts the context to this fragment and calls its injected
   * viewModelFactory. That field must therefore be set before this property is first read.
   */
  internal val viewModel: CompletedOrderDetailViewModel by fragmentViewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked.
    setHasOptionsMenu(true)

    // Must run before the order subscription, which compares the order's agent with this user.
    loggedInUser = requireLoggedUserUseCase.requireLoggedInUser()

    // region analytics
    val pageViewLog = PageViewLog2.PageViewLogBuilder("완료오더_상세", PageViewLogDispatcher)
    pageViewLog.custom = "orderId: $orderId"
    ViewUtils.logPageView(pageViewLog, this)
    // endregion

    // Each new order value is checked: one that is not this rider's or not finished closes the
    // screen with a toast. The uniqueOnly("order") key keeps a redelivered value from being
    // checked again when the fragment re-subscribes.
    viewModel.selectSubscribe(State::order, uniqueOnly("order"), AccessCheckAction(this))
    // Keeps the order fresh from the order updates; runs on lifecycleScope, so it is cancelled
    // when the fragment is destroyed.
    lifecycleScope.launch {
      OrderUpdateCollector(this@CompletedOrderDetailFragment).collect()
    }
  }

  /**
   * State changes cause no rendering in this fragment.
   */
  override fun invalidate() {}

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_order_detail, menu)
  }

  // region analytics
  override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
    R.id.deliveryGuideButton -> {
      val event = WorkHistoryDetailScreen.createEvent("클릭")
      event.label = "과적_및_배송가이드"
      event.withParams("orderId" to orderId)
      event.show()
      DeliveryGuideDialogFragment.show(childFragmentManager, orderId)
      true
    }

    R.id.deliveryPhotoButton -> {
      val event = WorkHistoryDetailScreen.createEvent("클릭")
      event.label = "배송_장소_저장"
      event.withParams("orderId" to orderId)
      event.show()
      // If no fragment carries this tag, or it is another type, nothing opens, but the item is
      // still reported as handled.
      val fragment = childFragmentManager.findFragmentByTag(orderId.toString())
      (fragment as? OrderCommonDetailFragment)?.openCamera()
      true
    }

    else -> false
  }
  // endregion

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_completed_order_detail, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // replace removes whatever already sits in the container, so recreating the view leaves one
    // child rather than a stack.
    childFragmentManager.commit {
      val fragment = OrderCommonDetailFragment()
      // The child gets the COMPLETED step status and the order from the args, which may be null.
      val args = ViewUtils.toBundle(OrderCommonDetailArgs(
        OrderStepStatus.COMPLETED,
        orderId,
        args.order
      ))
      fragment.arguments = args
      replace(R.id.orderCommonDetailFragmentContainer, fragment, orderId.toString())
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
