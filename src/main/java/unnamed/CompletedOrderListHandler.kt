/*
 * Turns an observed order list into the rows of the completed-order screen, or toggles that
 * screen's empty view, depending on variant. Variant 0 walks the sorted orders and puts a date
 * header and a time header in front of an order whenever they differ from the last ones added,
 * then hands all rows to the fragment's adapter. Variant 1 shows the empty view only when a list
 * arrived and it holds no orders.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import app.di.ResourceIds
import app.completed.orders.items.DateHeaderItem
import app.completed.orders.items.ListItem
import app.completed.orders.items.OrderItem
import app.completed.orders.items.TimestampHeaderItem
import java.util.Date
import kotlin.jvm.internal.Lambda
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.CompletedOrderListFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.OrderList

// Holds two lambda bodies; variant selects which one runs.
class CompletedOrderListHandler(
    @JvmField val variant: Int,
    @JvmField val owner: Any
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // A null list produces an empty row list, so the adapter is cleared rather than
                // left showing older rows.
                val orderList = value as OrderList?
                val fragment = owner as CompletedOrderListFragment
                val adapter = fragment.adapter
                val orders = orderList?.sortedOrders
                val items: List<ListItem> = if (orders != null) {
                    val context: Context = fragment.requireContext()
                    val result = ArrayList<ListItem>()
                    var lastDateHeaderItem: DateHeaderItem? = null
                    var lastTimestampHeaderItem: TimestampHeaderItem? = null
                    for (order: Order in orders) {
                        // Completed orders are grouped by the time they were canceled or delivered.
                        val date: Date = when (order.status.ordinal) {
                            // A missing timestamp falls back to the current time, so that order is
                            // grouped under now. Any ordinal other than 4, 5 or 7 throws, so a
                            // single such order aborts the whole update.
                            5 -> order.canceledAt ?: Date()
                            4, 7 -> order.deliveredAt ?: Date()
                            else -> throw IllegalArgumentException("Invalid order status")
                        }

                        val dateHeaderItem = DateHeaderItem(context, date)
                        // Each header is compared only with the last header added, not with every
                        // earlier one. For dates A, A, B the rows are A-header, order, order,
                        // B-header, order, so an A order coming after B would get a second A
                        // header.
                        if (lastDateHeaderItem != dateHeaderItem) {
                            result.add(dateHeaderItem)
                            lastDateHeaderItem = dateHeaderItem
                        }

                        // The time header is tracked separately from the date header, so it is
                        // added whenever its own equality check fails, whether or not a date
                        // header was just added.
                        val timestampHeaderItem = TimestampHeaderItem(context, date)
                        if (lastTimestampHeaderItem != timestampHeaderItem) {
                            result.add(timestampHeaderItem)
                            lastTimestampHeaderItem = timestampHeaderItem
                        }

                        result.add(OrderItem(order))
                    }
                    result
                } else {
                    emptyList()
                }
                adapter.submitList(items)
            }
            1 -> {
                val orderList = value as OrderList?
                val emptyView = (owner as CompletedOrderListFragment)
                    .findCachedViewById(ResourceIds.emptyView) as TextView
                // A null list hides the view just as a non-empty one does, so the empty message
                // appears only after an actual empty result.
                emptyView.visibility =
                    if (orderList != null && orderList.sortedOrders.isEmpty()) View.VISIBLE else View.GONE
            }
            else -> throw NullPointerException()
        }
    }
}
