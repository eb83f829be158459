/*
 * Holds one list row's view and turns an adjustment type into its label text.
 */
package app.mcash.adjustment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.McashAdjustmentType
import kotlinx.android.extensions.LayoutContainer
import util.ViewUtils

class McashAdjustmentViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    companion object {
        /**
         * One formatter is shared by all holders, and its locale is read once, when the companion
         * is first used.
         */
        val DATE_FORMAT = SimpleDateFormat("yy.MM.dd", Locale.getDefault())
    }

    fun typeText(type: McashAdjustmentType): String {
        // With no else branch, adding a value to McashAdjustmentType stops this compiling until
        // that value gets a label.
        val stringRes = when (type) {
            McashAdjustmentType.WITHDRAW -> R.string.mcash_adjustment_list_item_withdraw
            McashAdjustmentType.DEPOSIT -> R.string.mcash_adjustment_list_item_deposit
        }
        return ViewUtils.getString(this, stringRes)
    }
}
