package net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_completed_order_list.recyclerView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.analytics.AnalyticsConstants
import net.fenvinex.lastmile.riderplus.analytics.event.screen.AnalyticsScreen
import net.fenvinex.lastmile.riderplus.analytics.setCurrentScreen
import net.fenvinex.lastmile.riderplus.analytics.tracker.Analytics
import app.mvrx.fragment.BaseFragment
import net.fenvinex.lastmile.riderplus.config.AppConfig
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.usecase.location.LocationClientHelper
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder
import net.fenvinex.lastmile.riderplus.presentation.common.analytics.tracker.AnalyticsTracker
import net.fenvinex.lastmile.riderplus.presentation.common.extension.bindLifecycle
import net.fenvinex.lastmile.riderplus.presentation.common.extension.navigate
import net.fenvinex.lastmile.riderplus.presentation.common.extension.simpleOrderNumber
import net.fenvinex.lastmile.riderplus.presentation.common.extension.toBundle
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.detail.CompletedOrderDetailArgs

class CompletedOrderListFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: CompletedOrderListViewModel.Factory
    @Inject lateinit var tracker: AnalyticsTracker
    @Inject lateinit var helper: LocationClientHelper
    @Inject lateinit var appConfig: AppConfig

    private val viewModel: CompletedOrderListViewModel by fragmentViewModel()
    private val snackbarHolder by lazy { SnackbarHolder.get(this, R.id.rootCoordinatorLayout) }
    /**
     * Lazy so appConfig, which is injected after construction, is read only on first use.
     */
    private val adapter: CompletedOrderListAdapter by lazy {
        CompletedOrderListAdapter(
            mainAddressType = appConfig.mainAddressType,
            callback = { order -> onClickOrderItem(order) }
        )
    }

    private fun onClickOrderItem(order: Order) {
        val id = order.id
        Analytics.tracker.createEvent("클릭").apply {
            label = "수행이력조회_아이템"
            withParams("orderId" to id)
        }.show()

        // Besides the args, the detail screen receives the short order number as a separate
        // "simpleOrderNumber" string extra.
        val bundle = CompletedOrderDetailArgs(order.id, order).toBundle().apply {
            putString("simpleOrderNumber", order.simpleOrderNumber)
        }
        navigate(
            R.id.action_completedOrderListFragment_to_completedOrderDetailFragment,
            bundle
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCurrentScreen(
            AnalyticsScreen(
                title = "완료오더_리스트",
                type = AnalyticsConstants.S_TYPE
            ), this
        )

        // Orders stay null until the first successful fetch, and the adapter then receives a null
        // list.
        viewModel.selectSubscribe(State::orders) { orders ->
            adapter.submitList(orders?.sortedOrders)
        }

        viewModel.selectSubscribe(State::getOrdersAsync) { async ->
            showLoading(async is Loading)
        }

        // This runs on every Fail emission, so each failed fetch shows its own snackbar.
        viewModel.selectSubscribe(State::getOrdersAsync) { async ->
            if (async is Fail) {
                snackbarHolder.showSnackbar(async.error.message)
            }
        }

        // uniqueOnly keeps the error alert from reappearing for a failure that was already
        // delivered, such as when the subscription is redelivered.
        viewModel.asyncSubscribe(State::getOrdersAsync, uniqueOnly("getOrdersAsync"), onFail = { error ->
            showErrorCodeAlert(error)
        })

        // Reports the screen again each time the app signals that this list was reopened, since
        // onCreate does not run again.
        lifecycleScope.launch {
            appViewModel.openCompletedOrderListScreen.collect {
                setCurrentScreen(
                    AnalyticsScreen(
                        title = "완료오더_리스트",
                        type = AnalyticsConstants.S_TYPE
                    ), this@CompletedOrderListFragment
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_completed_order_list, container, false)

    override fun onResume() {
        super.onResume()

        // Re-read on every resume because the setting may change while this screen is in the
        // background.
        adapter.setMainAddressType(appConfig.mainAddressType)

        // Started here and stopped in onPause.
        viewModel.refreshTimer.start()

        // With an initial delay of 0, it fetches right away on resume and then every 20,000 ms
        // until ON_STOP. The timer may also trigger fetches, but fetchCompletedOrders ignores
        // calls while a fetch is Loading.
        Observable
            .interval(0, 20000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this, Lifecycle.Event.ON_STOP)
            .subscribe { viewModel.fetchCompletedOrders() }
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
