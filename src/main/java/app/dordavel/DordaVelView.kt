/*
 * Holds the overlay's vertical LinearLayout, hidden until orders are bound, and the latest timer
 * time the presenter applies to newly bound rows.
 */
package app.dordavel

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import java.util.Date
import net.fenvinex.lastmile.riderplus.domain.model.Order

internal class DordaVelView(
    context: Context,
    val touchListenerFactory: DragTouchListener.DragCallbacks,
    val onOrderClicked: (Order) -> Unit,
) {
    val container = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        visibility = View.GONE
        setOnTouchListener(touchListenerFactory.create())
    }

    var standardTime: Date? = null
}
