/*
 * Retry callback for a failed agent info load: it logs the snackbar click as an analytics event,
 * then enqueues a new AgentInfoObserver on the fragment's view model.
 */
package app.mcash.history

import app.analytics.category.CacheInnerAccountScreen

class McashRefreshObserverAction(
    val owner: McashRefreshErrorHandler
) : Function0<Unit> {

    override fun invoke() {
        CacheInnerAccountScreen.createEvent("클릭")
            .apply { label = "스낵바_기사정보_갱신" }
            .show()
        owner.fragment.viewModel.enqueue(AgentInfoObserver(owner.fragment.viewModel))
    }
}
