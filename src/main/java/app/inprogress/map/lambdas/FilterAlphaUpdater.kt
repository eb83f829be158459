/*
 * Maps a fraction to the filter view's alpha. NaN becomes 0, and values are clamped to 0..1, so
 * 1.4 gives 1. An alpha of 0 hides the view with GONE.
 */
package app.inprogress.map.lambdas

import android.view.View
import app.di.ResourceIds

internal class FilterAlphaUpdater(
    private val helper: FragmentViewFinder
) : (Number) -> Unit {
    override fun invoke(fraction: Number) {
        val alpha = (fraction.toFloat().takeUnless { it.isNaN() } ?: 0f).coerceIn(0f..1f)
        helper.findCachedView(ResourceIds.filterView).alpha = alpha
        helper.findCachedView(ResourceIds.filterView).visibility = if (alpha > 0f) View.VISIBLE else View.GONE
    }
}
