/*
 * Retry callback for a failed entry refresh: it logs the snackbar click as an analytics event,
 * then enqueues a new RefreshEntriesAction, passing false, on the history view model.
 */
package app.mcash.history

import app.analytics.category.CacheInnerAccountScreen

class McashListRefreshAction(
    val owner: McashListRefreshErrorHandler
) : Function0<Unit> {

    override fun invoke() {
        CacheInnerAccountScreen.createEvent("클릭")
            .apply { label = "스낵바_리스트_갱신" }
            .show()
        owner.fragment.viewModel.enqueue(RefreshEntriesAction(owner.fragment.viewModel, false))
    }
}
