/*
 * Shows the refresh indicator card while an orders error is present and hides it once the error is
 * null.
 */
package app.inprogress.map.lambdas

import android.view.View
import com.google.android.material.card.MaterialCardView
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment

class RefreshIndicatorVisibilityUpdater(
    private val fragment: InprogressOrderMapFragment
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // The card is fetched on each call through the fragment's view cache.
        val view = fragment
            .findCachedViewById(ResourceIds.inprogressOrdersRefreshIndicator) as MaterialCardView

        view.visibility = if (error != null) View.VISIBLE else View.GONE
    }
}
