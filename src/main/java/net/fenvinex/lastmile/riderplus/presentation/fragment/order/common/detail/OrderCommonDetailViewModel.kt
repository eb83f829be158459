/*
 * Holds the order-detail screen's state and starts its loads and checks. The companion factory
 * builds the view model from the hosting fragment. It takes the order id and caller from the
 * fragment, the main address type from the fragment's app config, and each use case from a
 * provider field of the fragment's factory. stageStrategy picks an analytics category from the
 * caller. An init subscription reloads updates when lastConfirmRequiredUpdateTime becomes
 * non-null. The public load methods pass this view model to helper lambdas that run with the
 * current state.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail

import androidx.lifecycle.viewModelScope
import app.analytics.category.OrderCardScreen
import app.analytics.category.SimpleEventCategory
import app.analytics.category.UnassignedOrderCategory
import app.analytics.category.WorkHistoryDetailScreen
import app.auth.session.RequiredLoggedInUser
import app.media.ByteStreamReader
import app.media.ImageRotator
import app.mvrx.fragment.AsyncStateHolder
import app.order.detail.LoadUpdatesIfNeeded
import app.order.detail.MinutesTrackingLambda
import app.order.detail.OrderCommonDetailFragment
import app.order.detail.OrderCommonDetailViewModelFactory
import app.order.detail.LoadOrderIfNeeded
import app.order.detail.OrderStepStatus
import app.order.usecase.DeliverOrderUseCase
import app.order.usecase.DeliveredPhotoChecker
import app.order.usecase.GetGiveUpPlanUseCase
import app.order.usecase.OrderClaimHandler
import app.order.usecase.OrderFetcher
import app.order.usecase.OrderGiveUpHandler
import app.order.usecase.OrderRefresher
import app.order.usecase.OrderRepositoryHolder
import app.order.usecase.OrderUpdateLoader
import app.order.usecase.PickUpOrderUseCase
import app.order.usecase.SubmitOrderImageUseCase
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.domain.model.AssignedAgent

class OrderCommonDetailViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    @Assisted val orderId: Long,
    @Assisted val callBy: OrderStepStatus,

    val requireLoggedInUserUseCase: RequiredLoggedInUser,
    val getOrderUseCase: OrderRefresher,
    val getUpdatesUseCase: OrderUpdateLoader,
    val confirmUpdatesUseCase: OrderRepositoryHolder,
    val claimOrderUseCase: OrderClaimHandler,
    val getGiveUpOrderPlanUseCase: GetGiveUpPlanUseCase,
    val giveUpOrderUseCase: OrderGiveUpHandler,
    val pickUpOrderUseCase: PickUpOrderUseCase,
    val deliverOrderUseCase: DeliverOrderUseCase,
    val adjustPickUpUseCase: OrderFetcher,
    val checkDeliveredPhotoUseCase: DeliveredPhotoChecker,
    val uploadDeliveryPhotoUseCase: SubmitOrderImageUseCase,
    val bitmapUtils: ImageRotator,
    val imageStore: ByteStreamReader
): AsyncStateHolder<State>(initialState) {

    @AssistedInject.Factory
    interface ViewModelFactory

    // Event category of the screen that opened this detail
    val stageStrategy: SimpleEventCategory = when(callBy) {
        // This when is an expression, so every OrderStepStatus constant needs a branch here before
        // the class compiles.
        OrderStepStatus.IN_PROGRESS -> OrderCardScreen
        OrderStepStatus.PENDING -> UnassignedOrderCategory
        OrderStepStatus.COMPLETED -> WorkHistoryDetailScreen
    }

    /**
     * selectSubscribe runs the block each time the selected value changes. A null value does
     * nothing.
     */
    init {
        // Reload updates once a confirm time is present
        selectSubscribe(State::lastConfirmRequiredUpdateTime) { it?.let { withState(LoadUpdatesIfNeeded(this)) } }
    }

    /**
     * Starts a delivered-photo check only when no check is already loading, the order is loaded
     * with an assigned agent, and that agent's id equals the logged-in user's agentId. Otherwise
     * it returns without touching state. For example, with assigned agent id 7 and user agentId 9,
     * nothing runs.
     */
    fun checkAssignedAgent() = withState { state ->
        if(state.checkDeliveredPhotoAsync is Loading<*>) return@withState
        val assignedAgent: AssignedAgent = state.order?.assignedAgent ?: return@withState
        val thisAgent = requireLoggedInUserUseCase.requireLoggedInUser()
        if(assignedAgent.id == thisAgent.agentId) viewModelScope.launch {
            // The result lands in checkDeliveredPhotoAsync; a success also replaces deliveredPhoto.
            executeWithArg(checkDeliveredPhotoUseCase::invoke, orderId) {
                copy(
                    deliveredPhoto = if (it is Success) it() else deliveredPhoto,
                    checkDeliveredPhotoAsync = it
                )
            }
        }
    }

    /** Fetches the order unless a fetch is already running. */
    fun loadOrderIfNeeded() = withState(LoadOrderIfNeeded(this))

    /** Fetches the order's changed fields unless a fetch is already running. */
    fun loadUpdatesIfNeeded() = withState(LoadUpdatesIfNeeded(this))

    /**
     * Hands this view model and minutesTilDelivery (20 unless given) to MinutesTrackingLambda,
     * which runs with the current state.
     */
    fun postRefresh(minutesTilDelivery: Int = 20) = withState(MinutesTrackingLambda(this, minutesTilDelivery))

    companion object: MvRxViewModelFactory<OrderCommonDetailViewModel, State> {
        // Returning null leaves building the initial State to MvRx's default construction. create
        // then overrides mainAddressType on that state.
        override fun initialState(viewModelContext: ViewModelContext): State? = null

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): OrderCommonDetailViewModel {
            // These casts throw ClassCastException unless the view model is requested from an
            // OrderCommonDetailFragment whose viewModelFactory is an
            // OrderCommonDetailViewModelFactory. An activity-scoped context, for example, is not a
            // FragmentViewModelContext.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment as OrderCommonDetailFragment
            val factory = fragment.viewModelFactory as OrderCommonDetailViewModelFactory
            val preferenceStore = fragment.appConfig

            // Arguments are positional and must follow the constructor order. orderId is read from
            // the fragment itself, while callBy is read from the fragment's args.
            return OrderCommonDetailViewModel(
                state.copy(mainAddressType = preferenceStore.mainAddressType),
                fragment.orderId,
                fragment.args.callBy,
                factory.requiredLoggedInUserProvider.get(),
                factory.orderRefresherProvider.get(),
                factory.orderUpdateLoaderProvider.get(),
                factory.orderRepositoryHolderProvider.get(),
                factory.orderClaimHandlerProvider.get(),
                factory.getGiveUpPlanUseCaseProvider.get(),
                factory.orderGiveUpHandlerProvider.get(),
                factory.pickUpOrderUseCaseProvider.get(),
                factory.deliverOrderUseCaseProvider.get(),
                factory.orderFetcherProvider.get(),
                factory.deliveredPhotoCheckerProvider.get(),
                factory.submitOrderImageUseCaseProvider.get(),
                factory.imageRotatorProvider.get(),
                factory.byteStreamReaderProvider.get()
            )
        }
    }
}
