/*
 * Binds announcements into list rows for a load-more RecyclerView adapter. createItem builds an
 * AnnouncementViewHolder that carries the constructor's onClick callback. bindItem then fills that
 * holder's date, title and unread marker from items and sends a row tap back through the same
 * callback.
 */
package announcement.list.actions

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.LoadMoreAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.synthetic.main.item_announcement.*
import net.fenvinex.lastmile.riderplus.domain.model.Announcement

class AnnouncementAdapter(private val onClick:(Announcement) -> Unit) : LoadMoreAdapter<Announcement, Unit>() {
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are skipped and left unbound.
        if (holder is AnnouncementViewHolder) {
            val data = items[position]
            val dateTextView = holder.dateText
            // The pattern gives a two-digit year, month and day joined by dots, and a new
            // formatter is created on every bind.
            val dateFormat : SimpleDateFormat = SimpleDateFormat("yy.MM.dd" , Locale.getDefault())
            dateTextView.text = dateFormat.format(data.timestamp)
            holder.titleText.text = data.title
            // Read announcements hide the new marker, and GONE also removes the space it would
            // take up.
            holder.newIconView.visibility = if (data.read) View.GONE else View.VISIBLE
            holder.containerView.setOnClickListener {
                holder.onAnnouncementClick(data)
            }
        }
    }

    override fun createItem(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AnnouncementViewHolder.create(parent, onClick)
    }
}
