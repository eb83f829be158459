/*
 * Each listener captures one holder and one order, so a tap reports that exact order whichever
 * view fired it.
 */
package app.dordavel

import android.view.View
import net.fenvinex.lastmile.riderplus.domain.model.Order

/**
 * A tap on an order bubble: hands the order bound to the item to the holder's click callback.
 */
internal class OrderClickListener(
    private val holder: OrderItemHolder,
    private val order: Order
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.onOrderClicked(order)
    }
}
