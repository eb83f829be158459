/*
 * On retry, logs a notice-list click event with a fixed label and then calls the view model's
 * refresh.
 */
package announcement.list.actions

import app.analytics.category.NoticeListScreen

class RefreshRetryAction(private val host : RefreshErrorHandler) : () -> Unit {
    override fun invoke() {
        NoticeListScreen.createEvent("\ud074\ub9ad")
            .apply { label = "\uc2a4\ub0b5\ubc14_\ub9ac\uc2a4\ud2b8_\uac31\uc2e0" }
            .show()
        host.fragment.viewModel.refresh()
    }
}
