/*
 * Adapts a no-argument Kotlin function to Runnable and drops the callback's result.
 */
package app.inprogress.map.lambdas

class Function0Runnable(private val callback: () -> Any) : Runnable {
    override fun run() {
        callback.invoke()
    }
}
