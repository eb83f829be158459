/*
 * Callback with no arguments that does nothing; it serves as a discarded success handler.
 */
package app.log

internal object NoOpUnitAction2 : () -> Unit {
    override fun invoke() = Unit
}
