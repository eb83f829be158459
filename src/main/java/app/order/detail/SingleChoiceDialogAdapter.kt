/*
 * Adapts an array of labels to single-choice rows using a custom layout. Each time a row is
 * requested, it gives the parent list a 16dp top and bottom margin, then leaves binding the row to
 * ArrayAdapter.
 */
package app.order.detail

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import kotlin.math.roundToInt
import net.fenvinex.lastmile.riderplus.R

class SingleChoiceDialogAdapter(context: Context, items: Array<CharSequence>)
    : ArrayAdapter<CharSequence>(context, R.layout.vroong_alert_select_dialog_singlechoice, items) {

    /**
     * 16dp converted to pixels for this display; at density 2.0 that is 32.
     */
    private val marginPx =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).roundToInt()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast expects the parent to carry margin layout params. A margin is written only when
        // it differs, so after the first row nothing changes.
        val mlp = parent.layoutParams as ViewGroup.MarginLayoutParams
        if (mlp.topMargin != marginPx) {
            mlp.topMargin = marginPx
        }
        if (mlp.bottomMargin != marginPx) {
            mlp.bottomMargin = marginPx
        }
        return super.getView(position, convertView, parent)
    }
}
