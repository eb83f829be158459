/*
 * On retry, logs a notice-list click event with a fixed label and then calls the view model's
 * loadMore.
 */
package announcement.list.actions

import app.analytics.category.NoticeListScreen

class LoadMoreRetryAction(private val host: LoadMoreErrorHandler) : () -> Unit {
    override fun invoke() {
        NoticeListScreen.createEvent("\ud074\ub9ad")
            .apply { label = "\uc2a4\ub0b5\ubc14_\ub9ac\uc2a4\ud2b8_\ub354\ubcf4\uae30" }
            .show()
        host.fragment.viewModel.loadMore()
    }
}
