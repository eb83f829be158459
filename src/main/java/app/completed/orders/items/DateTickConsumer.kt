/*
 * On each tick, stamps the current time as the adapter's standard time and pushes it to every
 * visible order row.
 */
package app.completed.orders.items

import io.reactivex.functions.Consumer
import java.util.Date
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.CompletedOrderListFragment
import util.ViewUtils

internal class DateTickConsumer<T>(private val fragment: CompletedOrderListFragment) : Consumer<Long> {
    override fun accept(t: Long) {
        val adapter = fragment.adapter
        val standardTime = Date()
        adapter.standardTime = standardTime
        // The tick value itself is ignored. Rows bound later read standardTime in
        // onBindViewHolder, and nothing is pushed while the adapter is detached.
        adapter.recyclerView?.let { ViewUtils.forEachViewHolder(it, StandardTimeBinder(standardTime)) }
    }
}
