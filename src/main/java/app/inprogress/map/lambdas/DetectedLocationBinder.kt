/*
 * Passes a detected location, which may be null, to a view holder. Holders that are not an
 * OrderViewHolder are skipped without error.
 */
package app.inprogress.map.lambdas

import androidx.recyclerview.widget.RecyclerView
import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation

internal class DetectedLocationBinder(private val location: DetectedLocation?) : (RecyclerView.ViewHolder) -> Unit {
    override fun invoke(viewHolder: RecyclerView.ViewHolder) {
        val orderViewHolder = viewHolder as? OrderViewHolder ?: return
        orderViewHolder.onLocationChanged(location)
    }
}
