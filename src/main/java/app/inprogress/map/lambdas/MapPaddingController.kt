package app.inprogress.map.lambdas

import androidx.constraintlayout.widget.ConstraintLayout
import app.ordermap.MapFragment
import app.ordermap.NaverOrderMap
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment

class MapPaddingController(val fragment: InprogressOrderMapFragment) {
    private lateinit var mapFragment: MapFragment
    private var extraTop = 0
    private var bottomSheetPadding = 0
    private var collapsedPadding = 0
    private var topPadding = 0

    private var hasExtraTop = false
    private var isHidden = false
    private var isBottomSheetShown = false
    private var pendingUpdate = false

    private var onBoolChanged: (Boolean) -> Unit = NoOpBooleanCallback

    private fun Int.dimenPixels() = fragment.requireContext().resources.getDimensionPixelSize(this)

    private fun updatePadding() {
        // The extra top space is added only while hasExtraTop is set.
        val top = if (hasExtraTop) topPadding + extraTop else topPadding
        // Precedence for the bottom padding: hidden, then a shown sheet, then a pending collapse.
        // For example, hidden and shown together give 0.
        val bottom = when {
            isHidden -> 0
            isBottomSheetShown -> bottomSheetPadding
            pendingUpdate -> collapsedPadding
            else -> 0
        }

        mapFragment.requireView()
            .findViewById<ConstraintLayout>(R.id.mapControlFrame)
            .setPadding(0, top, 0, bottom)

        val mapController = mapFragment.mapController
        val padding = NaverOrderMap.ContentPadding(
            left = 0,
            top = top,
            right = 0,
            bottom = bottom
        )
        // Padding is applied only when it changes, so repeated calls leave the map untouched.
        if (padding != mapController.padding) {
            mapController.padding = padding
            mapController.map?.let { map ->
                val edge = mapController.edgeOffset
                val cp = mapController.padding
                // The map receives the padding plus edgeOffset on each side. For example, a bottom
                // of 120 with an edge of 16 gives 136.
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
