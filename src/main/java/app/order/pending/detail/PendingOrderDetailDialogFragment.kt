package app.order.pending.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.StringRes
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
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailArgs
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail.PendingOrderDetailArgs
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail.PendingOrderDetailViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail.State
import util.ViewUtils
import util.toBundle

class PendingOrderDetailDialogFragment : WindowDialogFragment() {
    interface Callback {
        fun onDetailDismissed()
    }

    @Inject lateinit var viewModelFactory: PendingOrderDetailViewModel.Factory
    @Inject internal lateinit var detailUseCase: InprogressOrdersFlow
    @Inject internal lateinit var orderUpdatedSubscribeUseCase: DeliveryFlowHolder
    @Inject internal lateinit var locationProgressUpdatedSubscribeUseCase: LocationProgressFlow
    @Inject internal lateinit var requireLoggedUserUseCase: RequiredLoggedInUser
    @Inject internal lateinit var orderMapUseCase: DeliveryChannelHolder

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
    internal lateinit var loggedInUser: LoggedInUser
    internal lateinit var mapFragment: OrderMapFragment

    /** This dialog's order id (the collectors and the map builders compare with it). */
    internal val orderId: Long
        get() = args.orderId

    /** Set once the camera has been fitted to the orders (RouteMapUpdater does it only once). */
    internal var hasLoaded = false

    /** The in-progress orders' flow and the order-action channel under their handlers' names. */
    internal val ordersSubscribeUseCase: InprogressOrdersFlow
        get() = detailUseCase
    internal val orderActionSubscribeUseCase: DeliveryChannelHolder
        get() = orderMapUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ThemeOverlay_VroongApp_FullscreenDialog_NoAnimation)
        loggedInUser = requireLoggedUserUseCase.requireLoggedInUser()
        newPageLog("미배정오더_상세_팝업") {
            "orderId: ${args.orderId}"
        }

        // The map is created in onViewCreated and state is delivered from onStart on, so
        // mapFragment is set by then. The pins: this order over the rider's in-progress orders.
        viewModel.selectSubscribe(State::order, State::inprogressOrders, subscriber = MarkerListBuilder(this))
        // The camera is fitted once, to this order, the rider and the in-progress orders.
        viewModel.selectSubscribe(State::order, State::inprogressOrders, State::location, subscriber = RouteMapUpdater(this))
        // Closes once the order is assigned (to anyone) or no longer open.
        viewModel.selectSubscribe(State::order, subscriber = OrderTerminationHandler(this))
        // A claim of this order closes the list under this dialog.
        lifecycleScope.launch { PendingOrderActionCollector(this@PendingOrderDetailDialogFragment).collect() }

        // Launched in lifecycleScope, these collectors run from onCreate until the fragment is
        // destroyed.
        locationProgressUpdatedSubscribeUseCase.progressFlow()
            .onEach {
                viewModel.updateLocation(it.locationProgress?.location)
            }
            .launchIn(lifecycleScope)

        orderUpdatedSubscribeUseCase.flow()
            .filter { it.order.id == args.orderId }
            .onEach {
                viewModel.updateOrder(it.order)
            }
            .launchIn(lifecycleScope)

        detailUseCase.observeInprogressOrders()
            .onEach {
                viewModel.updateInProgressOrders(it)
            }
            .launchIn(lifecycleScope)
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
        if (childFragmentManager.findFragmentById(R.id.orderCommonDetailFragmentContainer) == null)
        childFragmentManager.commit {
            val fragment = OrderCommonDetailFragment().apply {
                arguments = OrderCommonDetailArgs(
                        OrderStatus2.PENDING,
                        this@PendingOrderDetailDialogFragment.args.orderId,
                        this@PendingOrderDetailDialogFragment.args.order
                    )
                    .toBundle()
            }
            add(R.id.orderCommonDetailFragmentContainer, fragment)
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
                // Like assignment, closing requires the parent to implement Callback.
                dismiss()
                (parentFragment as PendingOrderDetailDialogFragment.Callback).onDetailDismissed()
            }
    }

    /** A short message that outlives this dialog (it is shown as a toast). */
    internal fun showMessage(@StringRes res: Int) {
        ViewUtils.showToast(this, res)
    }

    /**
     * Sends this dialog's page-view log once it is resumed, with [custom] as the log's custom
     * field.
     */
    private fun newPageLog(title: String, custom: () -> String) {
        ViewUtils.logPageView(
            PageViewLog2.PageViewLogBuilder(title, PageViewLogDispatcher).apply { this.custom = custom() },
            this
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
