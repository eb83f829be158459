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
import net.fenvinex.lastmile.riderplus.analytics.PVCategory
import net.fenvinex.lastmile.riderplus.analytics.event.EVENTS
import net.fenvinex.lastmile.riderplus.analytics.log.pageview.PageViewLog
import net.fenvinex.lastmile.riderplus.analytics.log.pageview.log
import app.mvrx.fragment.BaseFragment
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser
import app.location.stream.DeliveryFlowHolder
import app.auth.session.RequiredLoggedInUser
import net.fenvinex.lastmile.riderplus.presentation.common.extension.wrapInBundle
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailArgs
import app.order.detail.OrderCommonDetailFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderDetailStatus
import app.ui.deliveryguide.DeliveryGuideDialogFragment

class CompletedOrderDetailFragment : BaseFragment() {
  @Inject lateinit var viewModelFactory: CompletedOrderDetailViewModel.Factory
  @Inject lateinit var tracker: DeliveryFlowHolder
  @Inject lateinit var requireLoggedUserUseCase: RequiredLoggedInUser

  private lateinit var loggedInUser: LoggedInUser
  private val args: CompletedOrderDetailArgs by args()
  private val orderId get() = args.orderId

  private val viewModel: CompletedOrderDetailViewModel by fragmentViewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setHasOptionsMenu(true)

    // Must run before the order subscription, which reads riderId from this user.
    loggedInUser = requireLoggedUserUseCase.requireLoggedInUser()

    // region analytics
    val pageViewLog = PageViewLog("완료오더_상세", PVCategory.workhistoryDetail)
    pageViewLog.custom = "orderId: $orderId"
    pageViewLog.log(this)
    // endregion

    viewModel.selectSubscribe(State::order, uniqueOnly("order")) { order ->
      if (order != null) {
        // The uniqueOnly("order") key keeps the same order from being logged again when the
        // fragment re-subscribes.
        tracker.publishOrderLog(
          riderId = loggedInUser.riderId,
          visitId = order.visitId,
          orderId = orderId
        )
      }
    }
    // Runs on lifecycleScope, so it is cancelled when the fragment is destroyed.
    lifecycleScope.launch {
      tracker.renewDeliveryLog(orderId)
    }
  }

  /**
   * Nothing is rendered from state here; the child fragment shows the order.
   */
  override fun invalidate() {}

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_order_detail, menu)
  }

  // region analytics
  override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
    R.id.deliveryGuideButton -> {
      val event = EVENTS.workhistoryDetail.event("클릭")
      event.label = "과적_및_배송가이드"
      event.param("orderId" to orderId)
      event.log()
      DeliveryGuideDialogFragment.show(childFragmentManager, orderId)
      true
    }

    R.id.deliveryPhotoButton -> {
      val event = EVENTS.workhistoryDetail.event("클릭")
      event.label = "배송_장소_저장"
      event.param("orderId" to orderId)
      event.log()
      // The child is tagged with orderId at replace, so this lookup must use the same tag. If the
      // child isn't there yet, nothing happens.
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
    // replace keeps a recreated view from stacking duplicate detail fragments.
    childFragmentManager.commit {
      val fragment = OrderCommonDetailFragment()
      // args.order still reads the fragment property, because a local isn't in scope in its own
      // initializer.
      val args = OrderCommonDetailArgs(
        OrderDetailStatus.COMPLETED,
        orderId,
        args.order
      ).wrapInBundle()
      fragment.arguments = args
      replace(R.id.orderCommonDetailFragmentContainer, fragment, orderId.toString())
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
