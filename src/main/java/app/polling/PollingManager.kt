/*
 * Polls a task on an RxJava chain that is built once in init. TaskRunnable wraps each run and
 * PollingObservableMapper drives the repeats. start subscribes the chain, reset resubscribes it
 * and stop disposes it. The synchronized methods share the running flag, while restartPending
 * marks a run that is in progress.
 */
package app.polling

import app.base.AppLog
import io.reactivex.Observable

class PollingManager(
    var delayMillis: Long,
    task: () -> Unit,
    options: Int = 0
) {
    private var pollingDisposable: io.reactivex.disposables.Disposable? = null
    private var restartPending: Boolean = false
    @Volatile private var running: Boolean = false

    /**
     * Options are bit flags. For options 3, 3 and 1 gives 1, so restarts are on, and 3 and 2 gives
     * 2, so startImmediately is true.
     */
    private val restartOnRequest = (options and RESTART_ON_REQUEST) > 0
    val startImmediately = (options and START_IMMEDIATELY) > 0

    private val pollingTask: io.reactivex.Completable

    init {
        // While running is true, a task error becomes a normal completion, so one failed run does
        // not end the repeat chain.
        val taskCompletable: io.reactivex.Completable = io.reactivex.Completable.fromAction(TaskRunnable(task)).doOnSubscribe { restartPending = true }
            .doFinally { restartPending = false }.onErrorComplete { running }
        // Converts the single task run into an observable so it can be repeated
        val taskObservable: Observable<Any> = taskCompletable.toObservable()
        pollingTask = taskObservable.repeatWhen(PollingObservableMapper(this)).ignoreElements()
                .onErrorComplete { running }
                .doOnSubscribe { logPollingStarted() }
            .doFinally { onPollingFinished() }
    }

    @Synchronized
    fun start() {
        if (running) {
            if (restartOnRequest) {
                reset()
            }
            return
        }
        running = true
        pollingDisposable = pollingTask.subscribe()
    }

    @Synchronized
    fun reset(force: Boolean = false) {
        if (!running) return
        // Unless forced, a reset is skipped while a task run is in progress.
        if (!force && restartPending) return
        AppLog.debug("PollingManager", "Polling reset")
        pollingDisposable?.dispose()
        pollingDisposable = pollingTask.subscribe()
    }

    @Synchronized
    fun stop() {
        if (!running) return
        running = false
        pollingDisposable?.dispose()
    }

    private fun logPollingStarted() { AppLog.debug("PollingManager", "Polling started") }
    private fun onPollingFinished() { AppLog.debug("PollingManager", "Poling finished") }

    companion object {
        const val RESTART_ON_REQUEST = 0x00000001

        const val START_IMMEDIATELY = 0x00000002
    }
}
