/*
 * Wraps one inflated item_mcash_entry row with a date format and a lazily created map of its views
 * by id, which the adapter fills through findCachedViewById.
 */
package app.mcash.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import net.fenvinex.lastmile.riderplus.R

class McashEntryViewHolder private constructor(val containerView: View) : RecyclerView.ViewHolder(containerView) {
    /**
     * Four-digit year, two-digit month and day, joined by dots, in the default locale.
     */
    val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())

    private var viewCache: HashMap<Int, View?>? = null

    // 한 번 찾은 뷰는 id별로 캐시해 다시 찾지 않습니다.
    fun findCachedViewById(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // A cached null counts as absent, so an id missing from the row is searched again on each
        // call.
        if (view == null) {
            view = containerView.findViewById(id)
            cache[id] = view
        }
        return view
    }

    companion object {
        fun create(parent: ViewGroup): McashEntryViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mcash_entry, parent, false)
            return McashEntryViewHolder(view)
        }
    }
}
