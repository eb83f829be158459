/*
 * Fetches one page through the view model's use case and merges it with the announcements already
 * loaded. Its progress and result are published through listDataLoadMoreAsync.
 */
package announcement.list.actions

import com.airbnb.mvrx.Success
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.PagedAnnouncementData

class LoadNextPageAction(
    private val handler: LoadMoreHandler,
    private val page: Int,
    private val listData: PagedAnnouncementData
) {

    suspend operator fun invoke() {
        handler.viewModel.executeAsync(
            {
                val announcements = with(handler.viewModel) {
                    getAnnouncementsUseCase.execute(page, listData.pageSize)
                }
                handler.viewModel.mergeEntriesOf(
                    announcements,
                    listData.announcements
                )
            }
        ) { asyncValue ->
            val data = if (asyncValue is Success) asyncValue() else listData
            // Until Success, listData stays the snapshot taken when this load began, so the
            // visible list is kept and only the load-more status changes.
            copy(listDataLoadMoreAsync = asyncValue, listData = data)
        }
    }
}
