/*
 * Each timer tick stamps the adapter's lastUpdated with the current time and passes that same Date
 * to the RecyclerView's holders; rows bound later pick it up in onBindViewHolder.
 */
package app.order.pending.dialog

import io.reactivex.functions.Consumer
import java.util.Date
import util.ViewUtils

class TimerTickObserver(private val fragment: PendingOrderListFragment) : Consumer<Long> {
    override fun accept(t: Long) {
        val adapter = fragment.adapter
        adapter.lastUpdated = Date()
        adapter.recyclerView?.also {
            ViewUtils.forEachViewHolder(it, DateUpdateBinder(adapter.lastUpdated))
        }
    }
}
