/*
 * Shows the current orders as a vertical, draggable overlay at the top end of a delegate-managed
 * container. One DragCallbacks set is shared by the container and every row, so dragging either
 * calls layout. Releasing stores the position in PositionPreferences, whose change listener feeds
 * it back to layout through TopPositionChangedFunction. bindOrders resizes and rebinds the rows,
 * and startTimer recolors each row's urgency dot every 20 seconds on the main thread.
 */
package app.dordavel

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import androidx.core.view.children
import androidx.core.view.isGone
import app.util.displayOrderNumber
import com.google.android.material.textview.MaterialTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.concurrent.TimeUnit
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderUrgency
import net.fenvinex.lastmile.riderplus.domain.model.createUrgencyFactory
import util.getFormatName

internal class DordaVelPresenter(
    context: Context,
    val config: PositionPreferences,
    val layoutDelegate: OverlayLayoutDelegate,
    onOrderClicked: (Order) -> Unit,
) {
    /**
     * Bound to this presenter's methods, so every touch listener created from it reads and moves
     * the same topPosition.
     */
    private val callbacks = DragTouchListener.DragCallbacks(
        getTopPosition = { getTopPosition() },
        setTopPosition = ::layout,
        onTopPositionConfirmed = ::onTopPositionConfirmed)

    val overlayView = DordaVelView(context, callbacks, onOrderClicked)

    private val collapsedHeight = context.resources
        .getDimensionPixelSize(R.dimen.inprogress_order_map_bottom_sheet_collapsed_height)

    /**
     * Null until layout first runs; getTopPosition then falls back to a third of the container
     * height.
     */
    private var topPosition: Float? = null

    var timer: Disposable? = null

    private var lastHeight = 0

    init {
        // Re-clamp the position whenever the overlay's height changes
        overlayView.container.onLayout {
            val height = overlayView.container.height
            // Only a real height change re-clamps, for example when rows are added or removed.
            if(lastHeight != height){
                lastHeight = height
                layout(getTopPosition())
            }
            false
        }
    }

    fun attach() {
        // A second attach while attached adds neither the view nor another listener.
        if (overlayView.container.isAttachedToWindow) return

        // The container is not attached yet, so layout only records the stored position here.
        config.lastPosition
            ?.let(::layout)

        layoutDelegate.addView(overlayView.container, Gravity.TOP or Gravity.END)

        // The listener is a data class built from this presenter, so the set keeps one copy across
        // re-attaches.
        config.listeners.add(TopPositionChangedFunction(this))
    }

    fun bindOrders(
        orders: List<Order>,
        addressType: AddressType,
        hidden: Boolean,
        selectableState: SelectableState,
    ) {
        val view = overlayView.container
        val childCount = view.childCount
        val itemCount = orders.count()
        val touchListenerFactory = overlayView.touchListenerFactory
        when {
            // Removing at index itemCount repeatedly trims trailing rows: 5 rows and 3 orders
            // remove index 3 twice.
            childCount > itemCount -> repeat(childCount - itemCount) {
                view.removeViewAt(itemCount)
            }
            childCount < itemCount -> repeat(itemCount - childCount) {
                // Each new row gets its own drag listener, so dragging a row moves the whole
                // overlay.
                view.addView(OrderItemHolder(view, overlayView.onOrderClicked).apply {
                    this.view.setOnTouchListener(touchListenerFactory.create())
                }.view)
            }
        }

        view.children
            .map(OrderViewHolderExtractor)
            .withIndex()
            .forEach { (i, holder) ->
                val order = orders[i]

                holder.view.setOnClickListener(OrderClickListener(holder, order))

                (holder.findViewById(R.id.orderNumberText) as MaterialTextView)
                    .text = order.displayOrderNumber()
                (holder.findViewById(R.id.orderNameText) as MaterialTextView)
                    .text = order.pickUpPlace.getFormatName(addressType)

                fun showUrgency(now: Date) {
                    (holder.findViewById(R.id.urgencyStatusView) as ImageView).setImageResource(when (order.createUrgencyFactory().create(now)) {
                        is OrderUrgency.Urgent -> R.drawable.dot_urgent

                        is OrderUrgency.Warn -> R.drawable.dot_warn

                        is OrderUrgency.Normal,
                        is OrderUrgency.None -> R.drawable.dot_affordable
                    })
                }

                holder.onTimeUpdated = ::showUrgency

                // While a selection is active, every other row is dimmed; Selected(null) dims all
                // rows.
                holder.view.alpha = if (
                    selectableState is SelectableState.Selected &&
                    (selectableState.orderId == null || selectableState.orderId != order.id)
                ) {
                    0.6F
                } else {
                    1F
                }

                // Applies the last timer tick at once, so rebound rows don't wait up to 20
                // seconds.
                overlayView.standardTime?.let {
                    holder.onTimeUpdated(it)
                }
            }

        view.isGone = orders.isEmpty() || hidden
    }

    /**
     * Clamps between 0 and the space above the bottom sheet: container 1000, sheet 200, overlay
     * 300 and value 600 give 500. With a zero container height, the value passes through
     * unclamped.
     */
    fun layout(value: Float) {
        var position = value
        val height = layoutDelegate.containerHeight
        if (height != 0) {
            val itemHeight = overlayView.container.height

            position = position.coerceAtLeast(0F)

            // Keep the overlay above the collapsed bottom sheet
            if (itemHeight + position > height - collapsedHeight) {
                position = (height - itemHeight - collapsedHeight).toFloat()
            }
        }

        topPosition = position

        if (overlayView.container.isAttachedToWindow) {
            layoutDelegate.moveView(overlayView.container, position)
        }
    }

    fun startTimer() {
        // Disposing first keeps at most one subscription running when called repeatedly.
        timer?.dispose()
        // Refresh the urgency indicators every 20 seconds
        timer = Observable
            .interval(0L, 20 * 1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                fun showUrgency(now: Date) {
                    overlayView.standardTime = now
                    overlayView.container.children
                        .map(OrderViewHolderTagReader)
                        .forEach { it.onTimeUpdated(now) }
                }

                showUrgency(Date())
            }
    }

    /**
     * Writing the preference triggers PositionPreferences' listeners, which call layout again with
     * this value.
     */
    private fun onTopPositionConfirmed(value: Float) {
        config.lastPosition = value
    }

    private fun getTopPosition(): Float =
        topPosition ?: (layoutDelegate.containerHeight / 3F)
}
