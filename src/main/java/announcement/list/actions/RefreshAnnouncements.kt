package announcement.list.actions

import com.airbnb.mvrx.Success

class RefreshAnnouncements(
    private val handler: RefreshHandler
) {

    suspend operator fun invoke() {
        handler.viewModel.executeAsync(
            reduce = { state, asyncValue ->
                val data = if (asyncValue is Success) asyncValue() else state.listData
                state.copy(listDataRefreshAsync = asyncValue, listData = data)
            },
            action = {
                val page = 0
                val pageSize = 20
                val announcements = with(handler.viewModel) {
                    getAnnouncementsUseCase.execute(page, pageSize)
                }
                handler.viewModel.replaceEntriesOf(
                    announcements
                )
            }
        )
    }
}
