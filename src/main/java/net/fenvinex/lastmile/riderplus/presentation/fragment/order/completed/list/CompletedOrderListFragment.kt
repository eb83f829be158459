package net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.mvrx.fragmentViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_completed_order_list.recyclerView
import kotlinx.coroutines.launch

import net.fenvinex.lastmile.riderplus.R
import app.analytics.PageViewLogDispatcher
import app.analytics.category.WorkHistoryListScreen
import app.analytics.log.PageViewLog2
import app.completed.orders.items.DateTickConsumer
import app.completed.orders.items.ErrorHandler
import app.completed.orders.items.LoadingStateHandler
import app.completed.orders.items.OrderClickReference
import app.completed.orders.items.OrderItemDecoration
import app.completed.orders.items.OrderListAdapter
import app.completed.orders.items.collectOrderUpdates
import app.error.snackbar.SnackbarErrorHandler
import app.location.stream.DeliveryFlowHolder
import app.media.PreferenceStore
import app.mvrx.fragment.BaseFragment
import app.util.displayOrderNumber
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.detail.CompletedOrderDetailArgs
import unnamed.CompletedOrderListHandler
import util.ViewUtils
import util.bindUntilEvent

class CompletedOrderListFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: CompletedOrderListViewModel.Factory
    @Inject lateinit var appConfig: PreferenceStore
    @Inject lateinit var snackbarErrorResolution: SnackbarErrorHandler
    @Inject lateinit var orderUpdatedSubscribeUseCase: DeliveryFlowHolder

    internal val viewModel: CompletedOrderListViewModel by fragmentViewModel()
    internal val snackbarHolder by lazy { SnackbarHolder.attachTo(this, R.id.rootCoordinatorLayout) }
    /**
     * Lazy so appConfig, which is injected after construction, is read only on first use.
     */
    internal val adapter: OrderListAdapter by lazy {
        OrderListAdapter(
            mainAddressType = appConfig.mainAddressType,
            onOrderClicked = OrderClickReference(this)
        )
    }

    fun onOrderClicked(order: Order) {
        val id = order.id
        WorkHistoryListScreen.createEvent("클릭").apply {
            label = "수행이력조회_아이템"
            withParams("orderId" to id)
        }.show()

        // Besides the args, the detail screen receives the short order number as a separate
        // "simpleOrderNumber" string extra.
        val bundle = ViewUtils.toBundle(CompletedOrderDetailArgs(order.id, order)).apply {
            putString("simpleOrderNumber", order.displayOrderNumber())
        }
        ViewUtils.navigateTo(
            this,
            R.id.action_completedOrderListFragment_to_completedOrderDetailFragment,
            bundle
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("완료오더_리스트", PageViewLogDispatcher), this)

        // Orders stay null until the first successful fetch: the list is grouped into date and
        // timestamp headers (handler 0), and the empty view shows for a loaded empty list (1).
        viewModel.selectSubscribe(State::orders, subscriber = CompletedOrderListHandler(0, this))
        viewModel.selectSubscribe(State::orders, subscriber = CompletedOrderListHandler(1, this))

        viewModel.selectSubscribe(State::getOrdersAsync, subscriber = LoadingStateHandler(this))

        // uniqueOnly keeps a failure that was already delivered from showing again, such as when
        // the subscription is redelivered. The snackbar offers a retry that refreshes at once.
        viewModel.asyncSubscribe(State::getOrdersAsync, uniqueOnly("getOrdersAsync"), onFail = ErrorHandler(this))

        // Orders changed elsewhere (pushes, other screens) are merged into the list.
        lifecycleScope.launch {
            collectOrderUpdates()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_completed_order_list, container, false)

    override fun onResume() {
        super.onResume()

        // Re-read on every resume because the setting may change while this screen is in the
        // background.
        adapter.mainAddressType = appConfig.mainAddressType

        // Started here and stopped in onPause: it fetches right away and then every 60,000 ms.
        viewModel.refreshTimer.start()

        // With an initial delay of 0, the rows' standard time is renewed right away on resume and
        // then every 20,000 ms until ON_STOP.
        Observable
            .interval(0, 20000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .bindUntilEvent(this, Lifecycle.Event.ON_STOP)
            .subscribe(DateTickConsumer<Long>(this))
    }

    override fun onPause() {
        // Stopped before super.onPause(), mirroring the start after super.onResume().
        viewModel.refreshTimer.stop()
        super.onPause()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(OrderItemDecoration(requireContext()))
    }

    companion object
}
