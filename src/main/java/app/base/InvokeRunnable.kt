/*
 * Adapts a Kotlin lambda to Runnable, discarding whatever value the lambda returns.
 */
package app.base

class InvokeRunnable(private val action: () -> Any) : Runnable {
    override fun run() {
        action()
    }
}
