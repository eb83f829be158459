/*
 * Error callback that discards the Throwable it receives.
 */
package app.log

internal object IgnoreErrorAction : (Throwable) -> Unit {
    override fun invoke(t: Throwable) = Unit
}
