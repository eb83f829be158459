/*
 * Reloads the list from page 0 with 20 entries per page and replaces all earlier entries,
 * reporting progress as listDataRefreshAsync.
 */
package announcement.list.actions

import com.airbnb.mvrx.Success

class RefreshAnnouncements(
    private val handler: RefreshHandler
) {

    suspend operator fun invoke() {
        handler.viewModel.executeAsync(
            {
                val page = 0
                val pageSize = 20
                val announcements = with(handler.viewModel) {
                    getAnnouncementsUseCase.execute(page, pageSize)
                }
                handler.viewModel.replaceEntriesOf(
                    announcements
                )
            }
        ) { asyncValue ->
            val data = if (asyncValue is Success) asyncValue() else listData
            // Before success the state's current listData is kept, so the old list stays visible
            // during a refresh and after a failed one.
            copy(listDataRefreshAsync = asyncValue, listData = data)
        }
    }
}
