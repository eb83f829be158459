/*
 * Full-screen dialog that lists pending orders from PendingOrderListViewModel. onCreate seeds the
 * agent status, subscribes view handlers to slices of the state, and launches coroutines that
 * merge pushed order updates and run syncAgentStatus for the fragment's lifetime. onStart
 * refreshes the address type on the shown rows and starts a 20-second tick that refreshes their
 * reference time. onStop stops that tick and the view model's timer. Order taps go to the parent
 * fragment through OrderClickListener.
 */
package app.order.pending.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2 as PageViewLog
import app.auth.session.RequiredLoggedInUser
import app.error.snackbar.SnackbarErrorHandler
import app.location.stream.DeliveryFlowHolder
import app.location.stream.StatusFlowHolder
import app.media.PreferenceStore
import app.mvrx.fragment.WindowDialogFragment
import app.order.usecase.UnreadPendingOrderCountUseCase
import app.completed.orders.items.OrderItemDecoration
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlinx.android.synthetic.main.dialog_pending_order_list.*
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list.PendingOrderListViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list.State
import com.airbnb.mvrx.MvRxViewModelProvider
import util.ViewUtils
import util.bindUntilEvent

/**
 * 미배정 오더 리스트 다이얼로그
 */
class PendingOrderListFragment : WindowDialogFragment() {

    /**
     * These injected fields must be set before they are read: onCreate reads the user use case and
     * the lazy adapter reads appConfig, and reading an unset one throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: PendingOrderListViewModel.Factory

    @Inject
    lateinit var snackbarErrorHandler: SnackbarErrorHandler

    @Inject
    lateinit var orderUpdatedSubscribeUseCase: DeliveryFlowHolder

    @Inject
    lateinit var requireLoggedInUserUseCase: RequiredLoggedInUser

    @Inject
    lateinit var statusFlowHolder: StatusFlowHolder

    @Inject
    lateinit var appConfig: PreferenceStore

    @Inject
    lateinit var unreadPendingOrderCountUseCase: UnreadPendingOrderCountUseCase

    /**
     * ViewModelLazyInitializer builds the view model on first access and also subscribes this
     * fragment to redraw on every state change.
     */
    internal val viewModel: PendingOrderListViewModel by lifecycleAwareLazy(
        this,
        ViewModelLazyInitializer(
            this,
            viewModelClass = PendingOrderListViewModel::class,
            viewModelKClass = PendingOrderListViewModel::class
        )
    )

    /**
     * Attaches a SnackbarHolder to the dialog's coordinator layout on first read, not when the
     * fragment is constructed.
     */
    internal val snackbarHolderLazy = lazy { SnackbarHolder.attachTo(this, R.id.dialogCoordinatorLayout) }

    /** The injected use cases under the names their handlers use. */
    internal val snackbarErrorResolution: SnackbarErrorHandler
        get() = snackbarErrorHandler
    internal val loggedInUserUpdatedSubscribeUseCase: StatusFlowHolder
        get() = statusFlowHolder
    internal val readAllPendingOrdersUseCase: UnreadPendingOrderCountUseCase
        get() = unreadPendingOrderCountUseCase

    /**
     * Created on first access and reads appConfig at that point, so injection must be done first;
     * OrderSelectListener routes taps to the parent fragment.
     */
    internal val adapter: PendingOrderAdapter by lazy {
        PendingOrderAdapter(
            mainAddressType = appConfig.mainAddressType,
            onOrderClicked = OrderSelectListener(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A DialogFragment style takes effect only if it is set before the dialog is created, so
        // it is set here in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.ThemeOverlay_VroongApp_FullscreenDialog_NoAnimation)

        val log = PageViewLog.PageViewLogBuilder(
                "미배정오더_리스트_팝업",
                PageViewLogDispatcher
        )
        ViewUtils.logPageView(log, this)

        // Seeds the state's agentStatus from the logged-in user.
        viewModel.setStateAction(AgentStatusUpdater(requireLoggedInUserUseCase.requireLoggedInUser().agentStatus))

        // Agent status starts or stops the 60 s fetch timer; the list, the loading indicator and
        // the empty view follow the state; a failed fetch shows a snackbar with a retry.
        viewModel.selectSubscribe(AgentStatusProperty.agentStatusProperty, subscriber = AgentStatusChangeHandler(this))

        viewModel.selectSubscribe(OrderListProperty.orderListProperty, subscriber = OrderListUpdater(this))

        viewModel.selectSubscribe(AsyncOrdersProperty.asyncOrdersProperty, subscriber = LoadingStateObserver(this))

        // EmptyViewUpdater receives both the orders and the agent status, so it runs again when
        // either one changes.
        viewModel.selectSubscribe(OrdersProperty.ordersProperty, AgentStatusPropertyRef.agentStatusPropertyRef, subscriber = EmptyViewUpdater(this))

        // Each failure of getOrdersAsync is shown once.
        viewModel.asyncSubscribe(OrdersAsyncProperty.asyncOrdersProperty, deliveryMode = uniqueOnly("getOrdersAsync"), onFail = ErrorHandler(this))

        // Both coroutines run in lifecycleScope and are cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            // orderUpdated
            OrderUpdateCollector(this@PendingOrderListFragment).collect()
        }

        lifecycleScope.launch {
            // 상태 변경
            syncAgentStatus()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_pending_order_list, container, false)
    }

    override fun onStart() {
        super.onStart()

        // 1. rv adapter notify
        adapter.also {
            // Reads the main address type again each time the dialog starts, then pushes it onto
            // the existing holders, because onBindViewHolder applies it only when a row is
            // rebound.
            it.addressType = appConfig.mainAddressType
            it.recyclerView?.also {
                ViewUtils.forEachViewHolder(it, AddressTypeBinder(adapter))
            }
        }

        // timer
        // 주기적으로 어댑터의 기준 시각을 갱신한다.
        (Observable.interval(0L, 20_000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())).bindUntilEvent(
                this,
                Lifecycle.Event.ON_STOP
        ).subscribe(TimerTickObserver(this))

    }

    /**
     * The tick started in onStart fires at once, then every 20,000 ms on the main thread, and is
     * bound to end at ON_STOP; stopping here also halts the view model's own timer.
     */
    override fun onStop() {
        viewModel.timer.stop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setting the adapter fires onAttachedToRecyclerView, which hands the adapter the
        // RecyclerView reference that onStart and the timer use.
        recyclerView.adapter = this.adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(OrderItemDecoration(requireContext()))
        toolbar.setOnMenuItemClickListener(ToolbarMenuClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The parent fragment implements this to receive a tapped order; when it doesn't,
     * getListenerOf returns null and the tap is ignored.
     */
    interface OrderClickListener {
        fun onOrderSelected(order: Order)
    }

    /**
     * Both KClass arguments are the same view model class: one supplies the Java class and the
     * other supplies the name used as the view model key.
     */
    class ViewModelLazyInitializer(
            val fragment: Fragment,
            private val viewModelClass: KClass<PendingOrderListViewModel>,
            private val viewModelKClass: KClass<PendingOrderListViewModel>
    ) : () -> PendingOrderListViewModel {

        override fun invoke(): PendingOrderListViewModel {
            // The view model is scoped to this fragment through FragmentViewModelContext, gets the
            // fragment's arguments, and is keyed by the class name.
            val viewModel = MvRxViewModelProvider.get(
                    viewModelClass.java,
                    State::class.java,
                    com.airbnb.mvrx.FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment),
                    viewModelKClass.java.name
            ) as PendingOrderListViewModel
            // Subscribing the fragment here makes every state change call postInvalidate through
            // MvRxStateRefresher.
            viewModel.subscribe(fragment, subscriber = MvRxStateRefresher(this))
            return viewModel
        }
    }

    companion object

}

internal fun getListenerOf(fragment: PendingOrderListFragment): PendingOrderListFragment.OrderClickListener? {
    return fragment.parentFragment as? PendingOrderListFragment.OrderClickListener
}
