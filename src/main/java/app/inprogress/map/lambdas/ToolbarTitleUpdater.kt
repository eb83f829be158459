/*
 * Sets the expanded toolbar's title from the given order using orderTitle. A null order sets a
 * null title, which clears the toolbar's title.
 */
package app.inprogress.map.lambdas

import androidx.appcompat.widget.Toolbar
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment
import util.orderTitle

internal class ToolbarTitleUpdater(
    private val fragment: InprogressOrderMapFragment
) : (Order?) -> Unit {
    override fun invoke(order: Order?) {
        val toolbar = fragment.findCachedViewById(ResourceIds.expandedToolbar) as Toolbar
        toolbar.title = order?.let { orderTitle(it) }
    }
}
