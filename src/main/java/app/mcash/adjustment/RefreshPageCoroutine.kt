/*
 * Reloads the list from page 0 for the view model's statuses and hands the result to
 * RefreshReducer. As a suspend function it runs in the caller's coroutine rather than launching
 * its own.
 */
package app.mcash.adjustment

import app.mcash.McashSchedulerQuery.SchedulerQueryParams
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.list.McashAdjustmentListViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.toPagedData

class RefreshPageCoroutine(private val owner: McashAdjustmentListViewModel.StateObserver) {
    suspend operator fun invoke() {
        val viewModel = owner.viewModel
        viewModel.executeAsync(
            {
                viewModel.schedulersUseCase.getPagedSchedulers(
                    SchedulerQueryParams(
                        status = viewModel.statuses,
                        page = 0
                    )
                ).toPagedData()
            },
            RefreshReducer
        )
    }
}
