/*
 * Section list adapter that shows a single progress footer while loading. Each time that footer is
 * bound, it asks the listener for more data.
 */
package app.ui.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.web.SectionListAdapter
import net.fenvinex.lastmile.riderplus.R

abstract class LoadMoreAdapter<T : Any, H> : SectionListAdapter<T, H, Unit>() {
    var listener: LoadMoreListener? = null
    private var loading: Boolean = false

    override fun bindFooter(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer is bound once the list reaches its end, so this triggers loading. It can fire
        // again each time the row is rebound.
        listener?.onLoadMore()
    }

    override fun createFooter(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return IndeterminateViewHolder(inflater.inflate(R.layout.item_indeterminate_progressbar, parent, false))
    }

    // A single Unit footer stands for the progress row shown while loading.
    fun setLoading(loading: Boolean) {
        val old = this.loading
        this.loading = loading
        // A notify is sent only when the flag changes and the footer set actually changes. The
        // footer sits after the headers and items, so with 2 headers and 10 items it is at
        // position 12.
        if (old != loading) {
            if (loading && footers.add(Unit)) {
                notifyItemRangeInserted(headerCount() + itemCount(), 1)
            } else if (!loading && footers.remove(Unit)) {
                notifyItemRangeRemoved(headerCount() + itemCount(), 1)
            }
        }
    }

    interface LoadMoreListener {
        fun onLoadMore()
    }
}
