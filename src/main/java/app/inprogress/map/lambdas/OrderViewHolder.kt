/*
 * Holds an order row's views and the callbacks that rebind it when the location, address type or
 * time changes. The callbacks start as do-nothing objects, so callers can invoke them before a
 * real handler is set.
 */
package app.inprogress.map.lambdas

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.domain.model.Order

class OrderViewHolder(
    val containerView: View, @JvmField val onOrderClicked: (Order) -> Unit
) : RecyclerView.ViewHolder(containerView) {
    private var viewCache: HashMap<Int, View?>? = null
    var onLocationChanged: (DetectedLocation?) -> Unit = NoOpLocationHandler
    var onAddressTypeChanged: (AddressType) -> Unit = NoOpAddressTypeHandler
    var onTimeChanged: (Date) -> Unit = NoOpTimeHandler

    // Looks up views under containerView once and keeps them by id.
    fun findCachedViewById(id: Int): View? {
        // The cache map is created on the first lookup.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // A null result counts as not found, so an id missing from the layout is searched again on
        // every call.
        if (view == null) {
            view = containerView.findViewById(id)
            cache[id] = view
        }
        return view
    }

    object NoOpLocationHandler : (DetectedLocation?) -> Unit {
        override fun invoke(location: DetectedLocation?) {}
    }

    object NoOpAddressTypeHandler : (AddressType) -> Unit {
        override fun invoke(type: AddressType) {}
    }

    object NoOpTimeHandler : (Date) -> Unit {
        override fun invoke(time: Date) {}
    }

    companion object
}
