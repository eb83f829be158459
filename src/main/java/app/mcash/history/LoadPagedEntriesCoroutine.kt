/*
 * Runs the view model's entry query asynchronously, converts the result with toPagedData using the
 * request's from/to range and the already loaded entries, and reduces the outcome with the shared
 * StateAsyncReducer instance.
 */
package app.mcash.history

import app.mcash.McashEntryQuery.EntryQueryParams
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.PagedMcashEntryData
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.toPagedData

internal suspend fun LoadMoreEntriesAction.loadPagedEntries(request: EntryQueryParams, pagedData: PagedMcashEntryData) {
    viewModel.executeAsync({
        viewModel.getMcashEntriesUseCase.findEntries(request).toPagedData(request.from, request.to, pagedData.entries)
    }, StateAsyncReducer.instance)
}
