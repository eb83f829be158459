/*
 * Holds the padding inputs for the in-progress map and applies them to the map control overlay and
 * to the map's content padding. Callers set the flags and pixel values, then call updatePadding.
 * The map is updated only when the computed padding differs from the stored one.
 */
package app.inprogress.map.lambdas

import androidx.constraintlayout.widget.ConstraintLayout
import app.ordermap.OrderMapFragment
import app.ordermap.NaverOrderMap
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment

class MapPaddingController(val fragment: InprogressOrderMapFragment) {
    /**
     * Must be assigned before updatePadding; reading an unassigned lateinit throws.
     */
    lateinit var mapFragment: OrderMapFragment
    var extraTop = 0
    var bottomSheetPadding = 0
    var collapsedPadding = 0
    var topPadding = 0

    var hasExtraTop = false
    var isHidden = false
    var isBottomSheetShown = false
    var pendingUpdate = false

    var onBoolChanged: (Boolean) -> Unit = NoOpBooleanCallback

    fun dimensionPixelSize(resId: Int) = fragment.requireContext().resources.getDimensionPixelSize(resId)

    fun updatePadding() {
        // Example: topPadding 40 and extraTop 24 give 64 with hasExtraTop, 40 without.
        val top = if (hasExtraTop) topPadding + extraTop else topPadding
        // Checked in order: hidden beats a shown sheet, which beats pendingUpdate; if none is set
        // the result is 0.
        val bottom = when {
            isHidden -> 0
            isBottomSheetShown -> bottomSheetPadding
            pendingUpdate -> collapsedPadding
            else -> 0
        }

        mapFragment.requireView()
            .findViewById<ConstraintLayout>(R.id.mapControlFrame)!!
            .setPadding(0, top, 0, bottom)

        val mapController = mapFragment.mapController
        val padding = NaverOrderMap.ContentPadding(
            left = 0,
            top = top,
            right = 0,
            bottom = bottom
        )
        // An unchanged padding skips the map update.
        if (padding != mapController.padding) {
            mapController.padding = padding
            // If the map isn't ready, only the stored padding changes.
            mapController.map?.let { map ->
                val edge = mapController.edgeOffsetDp
                val cp = mapController.padding
                // The edge offset is added to every side on top of the computed padding.
                map.setContentPadding(
                cp.left + edge, cp.top + edge,
                cp.right + edge, cp.bottom + edge
                )
            }
        }
    }

    private object NoOpBooleanCallback : Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) {
            // no op
        }
    }
}
