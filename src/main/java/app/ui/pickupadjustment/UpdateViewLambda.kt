/*
 * On each tick, redraws the dialog's time texts with the fixed minutes; the tick value itself is
 * unused.
 */
package app.ui.pickupadjustment

internal class UpdateViewLambda(
    private val fragment: PickUpAdjustmentDialogFragment,
    private val minutes: Int?
): (Long) -> Unit {

    override fun invoke(tick: Long) {
        fragment.viewHolder.updateTimeText(minutes)
    }

}
