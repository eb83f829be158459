package app.mcash.adjustment

import net.fenvinex.lastmile.riderplus.R
import util.ViewUtils

class DayLabelFormatter(private val holder: McashAdjustmentViewHolder) : (String) -> String {
    // "L" stands for the last day of the month, anything else is a day number
    override fun invoke(s: String): String {
        return if (s == "L") {
            ViewUtils.getString(holder, R.string.mcash_adjustment_list_item_last_day_of_month)
        } else {
            // Any other value, including an empty string, is passed unchanged as the format
            // argument.
            ViewUtils.getString(holder, R.string.mcash_adjustment_list_item_n_day, s)
        }
    }
}
