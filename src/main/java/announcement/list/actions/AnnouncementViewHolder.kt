/*
 * Holds one inflated item_announcement row together with its click callback. As a LayoutContainer,
 * containerView lets the adapter's synthetic accessors find views inside this row. create inflates
 * with attachToRoot false because RecyclerView attaches the view itself.
 */
package announcement.list.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Announcement

class AnnouncementViewHolder(override val containerView: View, val onAnnouncementClick:(Announcement) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    companion object {
        fun create(parent: ViewGroup, onAnnouncementClick: (Announcement) -> Unit): AnnouncementViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_announcement, parent, false)
            return AnnouncementViewHolder(view, onAnnouncementClick)
        }
    }
}
