package app.log

import androidx.work.ListenableWorker
import app.config.CollectorHolder

internal class CollectLambda(
    private val completer: p1.g.a.b<ListenableWorker.a>,
    private val action: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Completion is signalled through completer; action is passed on unchanged.
        CollectorHolder.collector.collectUseCase.collect({ completer.a(ListenableWorker.a.c()) }, action)
    }
}
