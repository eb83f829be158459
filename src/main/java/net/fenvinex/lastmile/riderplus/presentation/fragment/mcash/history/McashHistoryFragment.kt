/*
 * Shows an agent's M-cash deposit balance and a paged list of entries for a chosen date range,
 * driven by McashHistoryViewModel through MvRx. onCreate registers subscribers that push parts of
 * the state (loading state, agent info, period, entries, error visibility) into the view, and it
 * sends async failures to their own handlers. onViewCreated wires up the RecyclerView adapter.
 * Every onResume asks again for agent info and a fresh entry list. A period picked in
 * PeriodSelectorDialog comes back through onPeriodSelected and becomes a date-range change on the
 * view model.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PageViewLogDispatcher
import app.analytics.category.CacheInnerAccountScreen
import app.analytics.log.PageViewLog2
import app.error.snackbar.SnackbarErrorHandler
import app.location.stream.AgentChannelHolder
import app.mcash.history.AgentInfoAsyncProperty
import app.mcash.history.AgentInfoObserver
import app.mcash.history.DateRangeChangeAction
import app.mcash.history.DepositAmountUpdater
import app.mcash.history.EntryDataAccessor
import app.mcash.history.EntryDataProperty
import app.mcash.history.EntryDataReader
import app.mcash.history.ErrorViewVisibility
import app.mcash.history.FromDateProperty
import app.mcash.history.FromDatePropertyRef
import app.mcash.history.observeMcashBalance
import app.mcash.history.McashEntryAdapter
import app.mcash.history.McashHistoryRefresher
import app.mcash.history.McashListRefreshErrorHandler
import app.mcash.history.McashLoadMoreErrorHandler
import app.mcash.history.McashLoadingStateHandler
import app.mcash.history.McashRefreshErrorHandler
import app.mcash.history.ModifiedPeriodProperty
import app.mcash.history.PeriodSelectAction
import app.mcash.history.PeriodTextUpdater
import app.mcash.history.RefreshAsyncProperty
import app.mcash.history.RefreshEntriesAction
import app.mcash.history.ToDateProperty
import app.mcash.history.ToDatePropertyRef
import app.mvrx.fragment.BaseFragment
import app.periodselector.PeriodSelectorDialog
import com.airbnb.mvrx.fragmentViewModel
import javax.inject.Inject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_mcash_history.*
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder
import androidx.lifecycle.lifecycleScope
import util.ViewUtils
import kotlinx.coroutines.launch
import unnamed.McashHistoryUpdateHandler

class McashHistoryFragment constructor() : BaseFragment(), PeriodSelectorDialog.PeriodSelectedListener {
	val viewModel: McashHistoryViewModel by fragmentViewModel()
	/**
	 * Read by McashHistoryViewModel's companion create, so it must be injected before viewModel is
	 * first accessed.
	 */
	@Inject
	lateinit var viewModelFactory: McashHistoryViewModel.Factory
	val snackbarHolder: SnackbarHolder by lazy { SnackbarHolder.attachTo(this, R.id.rootCoordinatorLayout) }
	/**
	 * Lazy because getString needs the fragment attached to a context; the pattern comes from a
	 * string resource and uses the device locale.
	 */
	val dateFormat: SimpleDateFormat by lazy {
		SimpleDateFormat(
			getString(R.string.mcash_history_date_format),
			Locale.getDefault()
		)
	}
	/**
	 * Assigned in onViewCreated, so reading it before the view exists throws
	 * UninitializedPropertyAccessException.
	 */
	internal lateinit var adapter: McashEntryAdapter
	@Inject
	lateinit var snackbarErrorResolution: SnackbarErrorHandler
	@Inject
	lateinit var mcashHelper: AgentChannelHolder

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		adapter = McashEntryAdapter()
		recyclerView.adapter = adapter
		recyclerView.layoutManager = LinearLayoutManager(
			requireContext(), RecyclerView.VERTICAL, false)
		adapter.listener = McashHistoryRefresher(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without this, onCreateOptionsMenu is never called and the account-info item does not
		// appear.
		this.setHasOptionsMenu(true)
		ViewUtils.logPageView(
			PageViewLog2.PageViewLogBuilder(
				"M캐시_내계좌",
				PageViewLogDispatcher
			), this)
		// The trailing int arguments are default-parameter masks of the subscription helpers.
		viewModel.selectSubscribe(State::mcashEntryDataRefreshAsync, subscriber = McashLoadingStateHandler(this))
		viewModel.selectSubscribe(State::agentInfo, subscriber = DepositAmountUpdater(this))
		viewModel.selectSubscribe(FromDateProperty, ToDateProperty, ModifiedPeriodProperty, subscriber = PeriodTextUpdater(this))
		viewModel.selectSubscribe(FromDatePropertyRef, ToDatePropertyRef, subscriber = PeriodSelectAction(this))
		viewModel.selectSubscribe(EntryDataProperty, subscriber = McashHistoryUpdateHandler(0, this))
		viewModel.selectSubscribe(EntryDataAccessor, RefreshAsyncProperty, subscriber = ErrorViewVisibility(this))
		viewModel.selectSubscribe(EntryDataReader, subscriber = McashHistoryUpdateHandler(1, this))
		// uniqueOnly delivers each failure once for its id, so a recreated view does not show the
		// same error again; agent-info, refresh and load-more failures each go to their own
		// handler.
		viewModel.asyncSubscribe(AgentInfoAsyncProperty, deliveryMode = uniqueOnly("agentInfoAsync"), onFail = McashRefreshErrorHandler(this))
		viewModel.asyncSubscribe(State::mcashEntryDataRefreshAsync, deliveryMode = uniqueOnly("mcashEntryDataRefreshAsync"), onFail = McashListRefreshErrorHandler(this))
		viewModel.asyncSubscribe(State::mcashEntryDataLoadMoreAsync, deliveryMode = uniqueOnly("mcashEntryDataLoadMoreAsync"), onFail = McashLoadMoreErrorHandler(this))
		// Runs in the fragment's lifecycle scope, so it is cancelled when the fragment is
		// destroyed.
		lifecycleScope.launch { observeMcashBalance() }
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		return inflater.inflate(R.layout.fragment_mcash_history, container, false)
	}

	/**
	 * Called back by PeriodSelectorDialog; the new range reaches the view model as an action run
	 * against the current state.
	 */
	override fun onPeriodSelected(from: Date, to: Date) {
		this.viewModel.enqueue(DateRangeChangeAction(this.viewModel, from, to))
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.menu_mcash_history, menu)
	}

	private fun refreshState() {
		postInvalidate()
	}

	/**
	 * Queues an agent-info fetch first and then an entry refresh with false as its flag, each run
	 * against the state current at its own enqueue call.
	 */
	fun reloadData() {
		this.viewModel.enqueue(AgentInfoObserver(this.viewModel))
		this.viewModel.enqueue(RefreshEntriesAction(this.viewModel, false))
	}

	/**
	 * Reloading here fetches both again every time the screen comes back, not only on first
	 * display.
	 */
	override fun onResume() {
		super.onResume()
		reloadData()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Only the account-info item is handled; any other item returns false, so the menu event
		// keeps propagating.
		var handled = false
		if (item.itemId == R.id.accountInfo) {
			handled = true
			logAccountInfoClicked()
			ViewUtils.navigateTo(this, R.id.action_mcashHistoryFragment_to_mcashAccountInfoFragment)
		}
		return handled
	}

	/**
	 * Sends a click event for the cash account screen, labelled with the account-info button text.
	 */
	private fun logAccountInfoClicked() {
		CacheInnerAccountScreen.createEvent("클릭")
			.apply {
				label = "계좌정보"
			}
			.show()
	}
}
