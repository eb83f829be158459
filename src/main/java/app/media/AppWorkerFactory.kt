/*
 * Builds WorkManager workers from two injected maps of factory providers keyed by worker class.
 * For the requested class name it picks the first key that is that class or a subtype of it. It
 * tries the data map first and the app map second, and returns null when neither yields a worker.
 */
package app.media

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.device.registration.ChildWorkerFactory
import javax.inject.Provider

class AppWorkerFactory(
    private val appChildFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<Any>>,
    private val dataChildFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        val worker = try {
            dataChildFactories.keys.firstOrNull {
                // forName runs once for each key tested; an unknown class name throws, and the
                // catch logs it and yields null.
                Class.forName(workerClassName).isAssignableFrom(it)
            }?.let {
                dataChildFactories[it]?.get()?.create(appContext, workerParameters)
            }
        } catch (ex: Exception) {
            app.base.AppLog.debug("AppWorkerFactory", "Failed to create worker", ex)
            null
        }

        if (worker == null) {
            return try {
                // Values in this map are Provider<Any>, so a provider whose object is not a
                // ChildWorkerFactory also gives null.
                appChildFactories.keys.firstOrNull {
                    Class.forName(workerClassName).isAssignableFrom(it)
                }?.let {
                    (appChildFactories[it]?.get() as? ChildWorkerFactory)?.create(appContext, workerParameters)
                }
            } catch (ex: Exception) {
                app.base.AppLog.debug("AppWorkerFactory", "Failed to create worker", ex)
                null
            }
        }
        return worker
    }
}
