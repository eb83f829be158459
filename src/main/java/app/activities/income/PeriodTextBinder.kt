/*
 * Shows a from/to range as formatted text and rebinds the period button so that its click opens
 * the selector with the same range.
 */
package app.activities.income

import android.widget.TextView
import app.di.ResourceIds
import com.google.android.material.button.MaterialButton
import java.util.Date
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.ActivitiesFragment

internal class PeriodTextBinder(
    internal val fragment: ActivitiesFragment
) : (Date, Date) -> Unit {
    /**
     * Runs for each range it is given, and replacing the click listener each time keeps the
     * dialog's preset dates matching the displayed text.
     */
    override fun invoke(from: Date, to: Date) {
        (fragment.findCachedViewById(ResourceIds.periodText) as TextView).text =
            fragment.getString(
                R.string.activities_period,
                fragment.dateFormat.format(from),
                fragment.dateFormat.format(to)
            )

        (fragment.findCachedViewById(ResourceIds.periodSelectButton) as MaterialButton)
            .setOnClickListener(PeriodClickListener(this, from, to))
    }
}
