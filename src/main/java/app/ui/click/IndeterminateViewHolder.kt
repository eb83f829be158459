/*
 * View holder for the indeterminate progress row that LoadMoreAdapter uses as its footer.
 */
package app.ui.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class IndeterminateViewHolder(val containerView: View)
    : RecyclerView.ViewHolder(containerView) {

    companion object
}
