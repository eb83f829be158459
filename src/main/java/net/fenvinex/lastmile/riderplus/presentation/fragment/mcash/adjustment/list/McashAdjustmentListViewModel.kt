package net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.list

import androidx.lifecycle.viewModelScope
import app.mvrx.fragment.AsyncStateHolder
import app.rider.plus.main.domain.usecase.mcash.McashSchedulerUseCase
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
    private val mcashAdjustmentSchedulersUseCase: McashSchedulerUseCase
) : AsyncStateHolder<State>(initialState) {
    /**
     * Always a single status taken from the tab, e.g. tab STOPPED gives {STOPPED}.
     */
    private val statuses: Set<McashSchedulerStatus> = setOf(
        when (tab) {
            McashAdjustmentTab.IN_PROGRESS -> McashSchedulerStatus.IN_PROGRESS
            McashAdjustmentTab.COMPLETED -> McashSchedulerStatus.COMPLETED
            McashAdjustmentTab.STOPPED -> McashSchedulerStatus.STOPPED
        }
    )
    private var job: Job? = null

    fun observeState() {
        // A refresh starts only when refreshAsync is not a p instance; otherwise the call does
        // nothing.
        withState { state ->
            if (state.refreshAsync !is Loading) {
                job?.cancel()
                // Runs in viewModelScope, so the refresh is cancelled when the view model is
                // cleared.
                viewModelScope.launch { mcashAdjustmentSchedulersUseCase.refreshPageCoroutine(this@McashAdjustmentListViewModel) }
            }
        }
    }

    @AssistedInject.Factory
    interface Factory

    companion object : MvRxViewModelFactory<McashAdjustmentListViewModel, State> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): McashAdjustmentListViewModel {
            // This assumes a fragment context holding a McashAdjustmentListFragment with a
            // McashAdjustmentListViewModelFactory; anything else throws ClassCastException.
            val fragment: McashAdjustmentListFragment =
                (viewModelContext as FragmentViewModelContext).fragment as McashAdjustmentListFragment
            val vmf = fragment.viewModelFactory as McashAdjustmentListViewModelFactory
            // The tab comes from the fragment args and fixes statuses for this view model's
            // lifetime.
            val tab = fragment.args.tab

            return McashAdjustmentListViewModel(state, tab, vmf.provider.get())
        }

        override fun initialState(viewModelContext: ViewModelContext): State? = null
    }
}
