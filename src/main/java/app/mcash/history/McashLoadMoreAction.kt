/*
 * Retry callback for a failed load-more: it logs the snackbar click as an analytics event, then
 * enqueues a fresh LoadMoreEntriesAction on the fragment's view model.
 */
package app.mcash.history

import app.analytics.category.CacheInnerAccountScreen

class McashLoadMoreAction(
    val owner: McashLoadMoreErrorHandler
) : Function0<Unit> {

    override fun invoke() {
        CacheInnerAccountScreen.createEvent("클릭")
            .apply { label = "스낵바_리스트_더보기" }
            .show()
        owner.fragment.viewModel.enqueue(LoadMoreEntriesAction(owner.fragment.viewModel))
    }
}
