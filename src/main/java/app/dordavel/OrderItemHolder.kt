/*
 * Inflates one overlay row lazily, tags the row with its holder so the extractors can recover it,
 * and caches child lookups by id.
 */
package app.dordavel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Date
import java.util.HashMap
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Order

internal class OrderItemHolder(parent: ViewGroup, val onOrderClicked: (Order) -> Unit) {
    val view by lazy {
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_overlay_order, parent, false)
            .also { it.tag = this }
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * A no-op until bindOrders assigns this row's urgency painter.
     */
    var onTimeUpdated: (Date) -> Unit = {}

    fun findViewById(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var itemView = cache[id]
        // A null result is not remembered as a miss, so absent ids are searched again on every
        // call.
        if (itemView == null) {
            itemView = view.findViewById(id)
            cache[id] = itemView
        }
        return itemView
    }
}
