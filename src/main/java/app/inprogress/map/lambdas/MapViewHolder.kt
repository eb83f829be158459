/*
 * Recycler view holder that searches its container view on every lookup, with no caching.
 */
package app.inprogress.map.lambdas

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

class MapViewHolder(override val containerView: View): LayoutContainer, RecyclerView.ViewHolder(containerView) {
    fun findCachedViewById(id: Int): View? = containerView.findViewById(id)
}
