/*
 * Passes true to the animation controller only when the sheet state is EXPANDED_VISIBLE.
 */
package app.inprogress.map.lambdas


class ExpandedVisibilityHandler(val controller: MapDialogDelegate)
    : Function1<SheetState, Unit> {
    override fun invoke(visibility: SheetState) {
        controller.animController.setVisible(visibility == SheetState.EXPANDED_VISIBLE)
    }
}
