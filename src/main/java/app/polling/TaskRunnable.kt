package app.polling

import s1.b.v.a

/**
 * Adapts a plain lambda to a; run() just invokes it.
 */
class TaskRunnable(private val task: () -> Unit) : a {
    override fun run() = task()
}
