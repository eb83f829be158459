package app.completed.orders.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The constructor is private, so only this class and its companion can create instances.
 */
class OrderItemViewHolder private constructor(
    val root: View
) : RecyclerView.ViewHolder(root) {

    var extras: HashMap<*, *>? = null


    companion object ViewHolderCompanion
}
