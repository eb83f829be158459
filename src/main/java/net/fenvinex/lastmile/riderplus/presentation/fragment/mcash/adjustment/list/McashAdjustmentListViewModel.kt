/*
 * Drives one tab's paged list of mcash schedulers. The tab given at construction fixes a single
 * scheduler status in statuses, and init starts the first refresh at once. Refresh and load-more
 * calls read the current state through withState, handing it to StateObserver or LoadMoreHandler.
 * Refresh work runs in viewModelScope and is held in job, so a newer refresh cancels the older
 * coroutine. The companion factory takes the tab and the query use case from the owning fragment.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.list

import androidx.lifecycle.viewModelScope
import app.mvrx.fragment.AsyncStateHolder
import app.mcash.McashSchedulerQuery
import app.mcash.adjustment.LoadMoreHandler
import app.mcash.adjustment.RefreshPageCoroutine
import app.mcash.adjustment.tab.McashAdjustmentTab
import app.mcash.adjustment.McashAdjustmentListFragment
import app.mcash.adjustment.McashAdjustmentListViewModelFactory
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.domain.model.McashSchedulerStatus
import com.airbnb.mvrx.Loading
class McashAdjustmentListViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    @Assisted private val tab: McashAdjustmentTab,
    val schedulersUseCase: McashSchedulerQuery
) : AsyncStateHolder<State>(initialState) {
    /**
     * Always a one-element set; for example the STOPPED tab yields {STOPPED}.
     */
    val statuses: Set<McashSchedulerStatus> = setOf(
        when (tab) {
            McashAdjustmentTab.IN_PROGRESS -> McashSchedulerStatus.IN_PROGRESS
            McashAdjustmentTab.COMPLETED -> McashSchedulerStatus.COMPLETED
            McashAdjustmentTab.STOPPED -> McashSchedulerStatus.STOPPED
        }
    )
    var job: Job? = null

    init {
        // The first page loads as soon as the tab's view model exists.
        observeState()
    }

    /**
     * Reloads from the first page.
     */
    fun observeState() = withState(StateObserver(this))

    /**
     * Loads the next page (see LoadMoreHandler).
     */
    fun loadMore() = withState(LoadMoreHandler(this))

    class StateObserver(val viewModel: McashAdjustmentListViewModel) : (State) -> Unit {
        override fun invoke(state: State) {
            // A refresh starts only when refreshAsync is not Loading; otherwise the call does
            // nothing.
            if (state.refreshAsync !is Loading) {
                // Cancelling before relaunching keeps at most one refresh coroutine tracked in job
                // for this view model.
                viewModel.job?.cancel()
                viewModel.job = viewModel.viewModelScope.launch { RefreshPageCoroutine(this@StateObserver).invoke() }
            }
        }
    }

    @AssistedInject.Factory
    interface Factory

    companion object : MvRxViewModelFactory<McashAdjustmentListViewModel, State> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): McashAdjustmentListViewModel {
            // Both casts throw ClassCastException if this view model is requested from a
            // non-fragment context, another fragment type, or a fragment whose factory is another
            // type.
            val fragment: McashAdjustmentListFragment =
                (viewModelContext as FragmentViewModelContext).fragment as McashAdjustmentListFragment
            val vmf = fragment.viewModelFactory as McashAdjustmentListViewModelFactory
            val tab = fragment.args.tab

            return McashAdjustmentListViewModel(state, tab, vmf.provider.get())
        }

        /**
         * Returning null leaves creation of the initial State to MvRx's default behaviour.
         */
        override fun initialState(viewModelContext: ViewModelContext): State? = null
    }
}
