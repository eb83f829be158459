/*
 * Pushes the adapter's mainAddressType, read when invoked rather than when built, into one row's
 * holder through its onAddressTypeChanged callback.
 */
package app.inprogress.map.lambdas

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Lambda

class AdapterBindLambda(
    val adapter: InProgressOrderAdapter
) : Lambda<Unit>(1), (RecyclerView.ViewHolder) -> Unit {

    override fun invoke(viewHolder: RecyclerView.ViewHolder) {
        // Holders of any other type are ignored.
        val holder = viewHolder as? OrderViewHolder
        if (holder != null) {
            holder.onAddressTypeChanged.invoke(adapter.mainAddressType)
        }
    }
}
