/*
 * AppComponent registers one implementation per worker class, and each create call builds a new
 * worker instance.
 */
package app.device.registration

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Makes one kind of worker, with its injected dependencies, for AppWorkerFactory.
 */
interface ChildWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
