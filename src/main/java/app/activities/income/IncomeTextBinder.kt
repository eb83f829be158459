/*
 * Writes an income's amount, formatted with a unit, and its completed-order count into two cached
 * text views using string resources.
 */
package app.activities.income

import android.widget.TextView
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AgentIncome
import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.ActivitiesFragment

internal class IncomeTextBinder(
    private val fragment: ActivitiesFragment
) : (AgentIncome?) -> Unit {
    /**
     * A null income puts "-" in both views, so neither view keeps a number left over from an
     * earlier income.
     */
    override fun invoke(income: AgentIncome?) {
        (fragment.findCachedViewById(ResourceIds.totalIncomeText) as TextView).text =
            income?.run { fragment.requireContext().getString(R.string.money_format_with_unit, amount) } ?: "-"

        (fragment.findCachedViewById(ResourceIds.totalDeliveredOrderCountText) as TextView).text =
            income?.run {
                fragment.getString(
                    R.string.activities_delivered_order_count_format,
                    completedOrderCount
                )
            } ?: "-"
    }
}
