/*
 * Adapts a Kotlin lambda to an RxJava Action that calls it.
 */
package app.polling

import io.reactivex.functions.Action
class TaskRunnable(private val task: () -> Unit) : Action {
    override fun run() = task()
}
