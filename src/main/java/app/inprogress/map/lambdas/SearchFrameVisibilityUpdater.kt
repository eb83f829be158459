/*
 * Shows the search frame only after a search has finished.
 */
package app.inprogress.map.lambdas

import android.view.View
import androidx.cardview.widget.CardView
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment

class SearchFrameVisibilityUpdater(
    private val fragment: InprogressOrderMapFragment
) : (Boolean, Boolean) -> Unit {
    override fun invoke(searching: Boolean, searched: Boolean) {
        val view = fragment.findCachedViewById(ResourceIds.searchFrame) as CardView
        // Visible only when searching is false and searched is true; (true, true) hides it while a
        // new search runs.
        view.visibility = if (!searching && searched) View.VISIBLE else View.GONE
    }
}
