/*
 * Error callback that discards the Throwable it receives.
 */
package app.log

internal object IgnoreErrorAction2 : (Throwable) -> Unit {
    override fun invoke(t: Throwable) = Unit
}
