package net.fenvinex.android.logcollector.internal

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import net.fenvinex.android.logcollector.LogCollector
import net.fenvinex.android.logcollector.core.FlushCallback
import net.fenvinex.android.logcollector.core.WorkCompletionCallback

internal class PeriodicFlushWorker(context: Context, workerParams: WorkerParameters) :
        ListenableWorker(context, workerParams) {

    override fun startWork(): ListenableFuture<Result> {
        // The returned future stays pending until the completer passed to these callbacks is set,
        // not when this lambda returns.
        return CallbackToFutureAdapter.getFuture {
            val onFlushed = WorkCompletionCallback(this, it)
            LogCollector.collector.flusher.flush(FlushCallback(it, onFlushed), onFlushed)
        }
    }
}
