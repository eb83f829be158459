/*
 * A SheetState handler that ignores every state passed to it.
 */
package app.inprogress.map.lambdas

object NoOpSheetStateHandler : (SheetState) -> Unit {
    override fun invoke(state: SheetState) {

    }
}
