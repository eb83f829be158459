package net.fenvinex.android.logcollector.internal

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import app.log.CollectLambda

internal class PeriodicFlushWorker(context: Context, workerParams: WorkerParameters) :
        ListenableWorker(context, workerParams) {

    override fun startWork(): ListenableFuture<Result> {
        // The returned future stays pending until the completer passed to these callbacks is set,
        // not when this lambda returns.
        return CallbackToFutureAdapter.getFuture {
            // Uploads what is stored; a network failure asks WorkManager to run the work again.
            CollectLambda(it) { _ -> it.set(Result.retry()) }()
            "PeriodicFlushWorker"
        }
    }
}
