/*
 * Writes the period label. When modifiedPeriod is true, it fills mcash_history_period with from
 * and to, both formatted by the fragment's dateFormat. Otherwise it shows the fixed recent-week
 * string and ignores both dates.
 */
package app.mcash.history

import android.widget.TextView
import app.di.ResourceIds
import java.util.Date
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryFragment

internal class PeriodTextUpdater(private val fragment: McashHistoryFragment) : (
    Date, Date, Boolean
) -> Unit {
    override fun invoke(from: Date, to: Date, modifiedPeriod: Boolean) {
        (fragment.findCachedViewById(ResourceIds.periodText) as TextView).text = if (modifiedPeriod) {
            (fragment.getString(
                R.string.mcash_history_period,
                fragment.dateFormat.format(from),
                fragment.dateFormat.format(to)
            ))
        } else {
            (fragment.getString(R.string.mcash_history_period_recent_week))
        }
    }
}
