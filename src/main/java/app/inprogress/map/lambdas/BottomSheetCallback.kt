package app.inprogress.map.lambdas

import android.view.View
import net.fenvinex.lastmile.riderplus.widget.BottomSheetBehaviorFix

class BottomSheetCallback(
    private val onBottomSheetSlideOffsetChanged: (Float) -> Unit,
    private val onBottomSheetVisibilityChanged: (SheetState) -> Unit,
    private val onBottomSheetStateChanged: (Int) -> Unit
) : BottomSheetBehaviorFix.Callback() {
    private var state = SheetState.HIDDEN

    override fun onSlide(bottomSheet: View, newOffset: Float) {
        // Only exact 0 and 1 map to COLLAPSED and EXPANDED; any offset between them counts as
        // HIDDEN: while the sheet slides, neither the collapsed nor the expanded view shows.
        val newState = when (newOffset) {
            0F -> SheetState.COLLAPSED_VISIBLE
            1F -> SheetState.EXPANDED_VISIBLE
            else -> SheetState.HIDDEN
        }

        // The visibility listener fires only on a state change, starting from HIDDEN, while the
        // offset listener fires on every slide.
        if (newState != state) {
            onBottomSheetVisibilityChanged(newState)
            state = newState
        }

        onBottomSheetSlideOffsetChanged(newOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        onBottomSheetStateChanged.invoke(newState)
    }
}
