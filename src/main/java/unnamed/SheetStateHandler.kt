/*
 * Callback for BottomSheetController: caseIndex 0 stores a new screen height and recomputes the
 * sheet height, caseIndex 1 reacts to a sheet state value.
 */
package unnamed

import app.inprogress.map.lambdas.BottomSheetController

class SheetStateHandler(
    @JvmField val caseIndex: Int,
    @JvmField val owner: Any?
) : (Int) -> Unit {
    override fun invoke(arg: Int) {
        when (caseIndex) {
            0 -> {
            val controller = owner as BottomSheetController
            controller.screenHeight = arg
            controller.updateBottomSheetHeight()
        }
            1 -> {
            // State 4 turns dragging off, and nothing here turns it back on; the back callback is
            // enabled only for state 3 and disabled for every other value.
            if (arg == 4) {
                (owner as BottomSheetController).behavior.isDraggable = false
            }
            (owner as BottomSheetController).backCallback.isEnabled = arg == 3
        }
            else -> throw NullPointerException()
        }
    }
}
