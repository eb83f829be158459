/*
 * Bridges a Play services Task into a suspending call by resuming the coroutine from the task's
 * completion listener.
 */
package app.inprogress.map.lambdas

import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the Play services task completes: its result, or its exception thrown.
 * (kotlinx-coroutines-play-services' await, which this build's compile class path cannot resolve
 * against the play-services-tasks AAR.)
 */
suspend fun <T> Task<T>.awaitResult(): T = suspendCancellableCoroutine { continuation ->
    addOnCompleteListener { task ->
        val exception = task.exception
        // The exception is checked first, so a failed task throws it; a cancelled task without one
        // cancels the coroutine, and the caller sees a CancellationException.
        when {
            exception != null -> continuation.resumeWithException(exception)
            task.isCanceled -> continuation.cancel()
            else -> continuation.resume(task.result)
        }
    }
}
