/*
 * Builds the delay stream that paces repeated polling.
 */
package app.polling

import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * The repeatWhen handler of one polling subscription: each completed run of the task signals a
 * new one after the manager's delayMillis, read at each signal so a changed delay applies to the
 * next wait.
 */
class RepeatSignalSupplier(
    private val mapper: PollingObservableMapper,
    private val completions: Observable<Any>
) : Callable<ObservableSource<Any>> {

    /**
     * concatMap runs one timer at a time in completion order, and each timer re-emits its
     * completion signal, so repeatWhen resubscribes only after the wait; a delayMillis of 5000
     * gives a five-second gap after each run.
     */
    override fun call(): ObservableSource<Any> =
        completions.concatMap { signal ->
            Observable.timer(mapper.manager.delayMillis, TimeUnit.MILLISECONDS).map { signal }
        }
}
