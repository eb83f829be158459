/*
 * A no-argument callback that starts the shared collect use case with two lambdas: one that
 * completes the worker's future with a success result, and the stored action.
 */
package app.log

import androidx.work.ListenableWorker
import app.config.CollectorHolder

internal class CollectLambda(
    private val completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<ListenableWorker.Result>,
    private val action: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        CollectorHolder.collector.collectUseCase.collect({ completer.set(ListenableWorker.Result.success()) }, action)
    }
}
