package announcement.list.actions

import com.airbnb.mvrx.Success
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.PagedAnnouncementData

/**
 * Fetches one page after the current list and merges it with the entries already shown.
 */
class LoadNextPageAction(
    private val handler: LoadMoreHandler,
    private val page: Int,
    private val listData: PagedAnnouncementData
) {

    suspend operator fun invoke() {
        handler.viewModel.executeAsync(
            reduce = { state, asyncValue ->
                val data = if (asyncValue is Success) asyncValue() else state.listData
                state.copy(listDataLoadMoreAsync = asyncValue, listData = data)
            },
            action = {
                val announcements = with(handler.viewModel) {
                    getAnnouncementsUseCase.execute(page, listData.pageSize)
                }
                handler.viewModel.mergeEntriesOf(
                    announcements,
                    listData.announcements
                )
            }
        )
    }
}
