/*
 * Stores the top system inset on the controller, then recomputes the padding.
 */
package app.inprogress.map.lambdas

class SystemInsetTopReference(private val receiver: MapPaddingController) : (Int) -> Unit {
    override fun invoke(value: Int) {
        receiver.topPadding = value
        receiver.updatePadding()
    }
}
