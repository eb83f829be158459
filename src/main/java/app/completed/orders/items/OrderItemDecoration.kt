/*
 * Gives each RecyclerView row a top gap from its own view type and, for types 1 and 2, the type of
 * the row above, plus a bottom gap on the last row. Dip sizes become whole pixels once, at
 * construction.
 */
package app.completed.orders.items

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OrderItemDecoration(
    private val context: Context
) : RecyclerView.ItemDecoration() {

    private val displayMetrics = context.resources.displayMetrics

    private val tightTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, displayMetrics).toInt() // 0 dp
    private val smallTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, displayMetrics).toInt() // 8 dp
    private val bottomGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, displayMetrics).toInt() // 10 dp
    private val largeTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, displayMetrics).toInt() // 16 dp
    private val headerTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, displayMetrics).toInt() // 20 dp

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view)
        // A row without a settled adapter position yields -1 and gets no offsets from this
        // decoration.
        val position = holder?.adapterPosition ?: -1
        val adapter = parent.adapter
        if (position >= 0 && adapter != null) {
            // the top spacing depends on the view type of this item and of the one above it
            when (adapter.getItemViewType(position)) {
                0 -> {
                    outRect.top = headerTop
                }
                1 -> {
                    // Example: a type 1 row below a type 2 row gets 16 dp, while a type 1 row
                    // first in the list or after another type 1 row gets 0.
                    outRect.top = if ((position > 0) && (adapter.getItemViewType(position - 1) != 1)) largeTop else tightTop
                }
                2 -> {
                    outRect.top = if (position <= 0) {
                        tightTop
                    } else {
                        // Example: a type 2 row after a type 1 row gets 8 dp, after another type 2
                        // row 16 dp, and after any other type 0.
                        when (adapter.getItemViewType(position - 1)) {
                            1 -> smallTop
                            2 -> largeTop
                            else -> tightTop
                        }
                    }
                }
                else -> {
                    outRect.top = 0
                    outRect.bottom = 0
                }
            }
            // Runs after the type switch for every type, so in a 5-item list only position 4 ends
            // with a bottom gap.
            outRect.bottom = if (position == adapter.itemCount - 1) bottomGap else 0 // 10 dp
        }
    }
}
