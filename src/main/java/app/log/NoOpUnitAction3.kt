/*
 * Callback with no arguments that does nothing.
 */
package app.log

internal object NoOpUnitAction3 : () -> Unit {
    override fun invoke() = Unit
}
