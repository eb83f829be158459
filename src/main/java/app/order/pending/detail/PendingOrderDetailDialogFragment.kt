package app.order.pending.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2
import app.auth.session.RequiredLoggedInUser
import app.di.ResourceIds
import app.location.stream.DeliveryChannelHolder
import app.location.stream.DeliveryFlowHolder
import app.location.stream.LocationProgressFlow
import app.mvrx.fragment.WindowDialogFragment
import app.order.detail.OrderCommonDetailFragment
import app.order.detail.OrderStatus2
import app.order.usecase.InprogressOrdersFlow
import app.ordermap.OrderMapFragment
import com.airbnb.mvrx.args
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailArgs
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail.PendingOrderDetailArgs
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail.PendingOrderDetailViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail.State
import util.ViewUtils

class PendingOrderDetailDialogFragment : WindowDialogFragment() {
    interface Callback {
        fun onDetailDismissed()
    }

    @Inject lateinit var viewModelFactory: PendingOrderDetailViewModel.Factory
    @Inject internal lateinit var ordersSubscribeUseCase: InprogressOrdersFlow
    @Inject internal lateinit var orderUpdatedSubscribeUseCase: DeliveryFlowHolder
    @Inject internal lateinit var locationProgressUpdatedSubscribeUseCase: LocationProgressFlow
    @Inject internal lateinit var requireLoggedUserUseCase: RequiredLoggedInUser
    @Inject internal lateinit var orderActionSubscribeUseCase: DeliveryChannelHolder

    /**
     * Built lazily. onCreate reads viewModel right away, so it exists from creation on.
     */
    private val viewModelLazy =
        lifecycleAwareLazy(
            this,
            ViewModelLazyInitializer(
                this,
                PendingOrderDetailViewModel::class,
                PendingOrderDetailViewModel::class
            )
        )
    val viewModel: PendingOrderDetailViewModel
        get() = viewModelLazy.value

    private val args: PendingOrderDetailArgs by args()
    internal val orderId: Long
        get() = args.orderId
    internal lateinit var loggedInUser: LoggedInUser
    internal lateinit var mapFragment: OrderMapFragment

    /** Set once the camera has been fitted to the orders (RouteMapUpdater does it only once). */
    internal var hasLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ThemeOverlay_VroongApp_FullscreenDialog_NoAnimation)
        loggedInUser = requireLoggedUserUseCase.requireLoggedInUser()
        ViewUtils.logPageView(
            PageViewLog2.PageViewLogBuilder("미배정오더_상세_팝업", PageViewLogDispatcher),
            this
        )

        // The map is created in onViewCreated; state is delivered from onStart on, so mapFragment
        // is set by then. The pins: this order over the rider's in-progress orders.
        viewModel.selectSubscribe(State::order, State::inprogressOrders, subscriber = MarkerListBuilder(this))
        // The camera is fitted once, to this order, the rider and the in-progress orders.
        viewModel.selectSubscribe(State::order, State::inprogressOrders, State::location, subscriber = RouteMapUpdater(this))
        // Closes once the order is assigned (to anyone) or no longer open.
        viewModel.selectSubscribe(State::order, subscriber = OrderTerminationHandler(this))

        // Launched in lifecycleScope, these collectors run from onCreate until the fragment is
        // destroyed.
        locationProgressUpdatedSubscribeUseCase.progressFlow()
            .onEach { event ->
                event.locationProgress?.location?.let { viewModel.setStateAction(LocationUpdater(it)) }
            }
            .launchIn(lifecycleScope)

        orderUpdatedSubscribeUseCase.flow()
            .filter { it.order.id == args.orderId }
            .onEach {
                withState(viewModel, OrderStateChecker(viewModel, it.order))
            }
            .launchIn(lifecycleScope)

        lifecycleScope.launch { InprogressOrdersCollector(this@PendingOrderDetailDialogFragment).collect() }
        lifecycleScope.launch { PendingOrderActionCollector(this@PendingOrderDetailDialogFragment).collect() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_pending_order_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reuses a map fragment found under the tag; otherwise a new one is created and committed.
        mapFragment = childFragmentManager.findFragmentByTag("OrderMapFragment") as? OrderMapFragment
            ?: MapFragmentFactory(this).invoke()
        // The detail is added once; after recreation the restored one is kept.
        if (childFragmentManager.findFragmentById(R.id.orderCommonDetailFragmentContainer) == null) {
            childFragmentManager.commit {
                val fragment = OrderCommonDetailFragment().apply {
                    arguments = ViewUtils.toBundle(
                        OrderCommonDetailArgs(
                            OrderStatus2.PENDING,
                            args.orderId,
                            args.order
                        )
                    )
                }
                add(R.id.orderCommonDetailFragmentContainer, fragment, args.orderId.toString())
            }
        }
        view.findViewById<Button>(ResourceIds.moveToMapButton)!!
            .setOnClickListener {
                dismiss()
                // No parent means no result is sent. The parent receives MoveToMap=true under the
                // key "PendingOrderDetail".
                parentFragment?.setFragmentResult("PendingOrderDetail", bundleOf("MoveToMap" to true))
            }
        view.findViewById<Button>(ResourceIds.closeButton)!!
            .setOnClickListener {
                // Closing requires the parent to implement Callback.
                dismiss()
                (parentFragment as PendingOrderDetailDialogFragment.Callback).onDetailDismissed()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
