/*
 * Callback with no arguments that does nothing; it serves as a discarded success handler.
 */
package app.log

internal object NoOpUnitAction : () -> Unit {
    override fun invoke() = Unit
}
