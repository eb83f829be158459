package app.order.pending.detail

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailArgs
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail.PendingOrderDetailArgs
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail.PendingOrderDetailViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail.State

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
    private lateinit var loggedInUser: LoggedInUser
    private var locationJob: Job? = null
    private var mapFragment: OrderMapFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ThemeOverlay_VroongApp_FullscreenDialog_NoAnimation)
        loggedInUser = requireLoggedUserUseCase.requireLoggedInUser()
        newPageLog("미배정오더_상세_팝업") {
            "orderId: ${args.orderId}"
        }

        // mapFragment is null until onViewCreated. Emissions before then are dropped.
        viewModel.selectSubscribe(State::order, State::location) { order, location ->
            mapFragment?.showOrder(order, location)
        }

        viewModel.selectSubscribe(State::isLoading, State::error, State::isAssigned) { isLoading, error, isAssigned ->
            showLoading(isLoading)
            error?.let { showError(it) }
            // Assignment closes the detail and notifies the parent. The parent must implement
            // Callback or the cast throws ClassCastException.
            if (isAssigned) {
                dismiss()
                (parentFragment as Callback).onDetailDismissed()
            }
        }

        // uniqueOnly("order") skips order values already delivered under that id.
        viewModel.selectSubscribe(State::order, uniqueOnly("order")) { order ->
            mapFragment?.updateOrder(order)
        }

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

        detailUseCase.flow()
            .onEach {
                viewModel.updateInProgressOrders(it)
            }
            .launchIn(lifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        // Started in onStart and cancelled in onStop, so device location is collected only while
        // the dialog is started.
        locationJob = orderMapUseCase.locationFlow()
            .onEach {
                // The real and shifted points are passed separately, together with it.shifted.
                val real = Location("").apply {
                    latitude = it.realObservationPoint.latitude
                    longitude = it.realObservationPoint.longitude
                }
                val shifted = Location("").apply {
                    latitude = it.shiftedObservationPoint.latitude
                    longitude = it.shiftedObservationPoint.longitude
                }
                viewModel.setMapCurrentLocation(real, shifted, it.shifted)
            }
            .launchIn(lifecycleScope)
    }

    override fun onStop() {
        locationJob?.cancel()
        super.onStop()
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
        childFragmentManager.commit {
            val fragment = OrderCommonDetailFragment().apply {
                arguments = OrderCommonDetailArgs(
                        OrderStatus2.PENDING,
                        args.orderId,
                        args.order
                    )
                    .toBundle()
            }
            add(R.id.orderCommonDetailFragmentContainer, fragment)
        }
        view.findViewById<Button>(ResourceIds.moveToMapButton)
            .setOnClickListener {
                dismiss()
                // No parent means no result is sent. The parent receives MoveToMap=true under the
                // key "PendingOrderDetail".
                parentFragment?.setFragmentResult("PendingOrderDetail", bundleOf("MoveToMap" to true))
            }
        view.findViewById<Button>(ResourceIds.closeButton)
            .setOnClickListener {
                // Like assignment, closing requires the parent to implement Callback.
                dismiss()
                (parentFragment as PendingOrderDetailDialogFragment.Callback).onDetailDismissed()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
