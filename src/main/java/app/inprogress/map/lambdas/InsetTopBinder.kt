/*
 * Stores the top system window inset on the controller, then recomputes the sheet height with it.
 */
package app.inprogress.map.lambdas

class InsetTopBinder(private val controller: BottomSheetController): (Int) -> Unit {
    override fun invoke(value: Int) {
        controller.systemWindowInsetTop = value
        controller.updateBottomSheetHeight()
    }
}
