/*
 * Turns a sheet offset into the alpha of the sheet's handle button. NaN becomes 0 and values are
 * clamped to [0, 1], so 1.5 gives alpha 1 and 0.5 gives 0.85.
 */
package app.inprogress.map.lambdas

import android.widget.Button
import app.di.ResourceIds
import com.google.android.material.button.MaterialButton
import kotlin.math.max
import kotlin.math.min

class BottomSheetAlphaUpdater(private val controller: BottomSheetController): (Number) -> Unit {
    override fun invoke(value: Number) {
        val floatAlpha = value.toFloat()
        val badNumberFixed = if (floatAlpha.isNaN()) 0F else floatAlpha

        val clampMax = min(badNumberFixed, 1F)
        val clampMin = max(clampMax, 0F)

        val btn: Button = controller.findCachedViewById(ResourceIds.bottomSheetHandleButton) as MaterialButton
        // maps [0, 1] onto an alpha of [0.7, 1]
        btn.alpha = clampMin * 0.3F + 0.7F
    }
}
