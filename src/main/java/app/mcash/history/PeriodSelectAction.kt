/*
 * Sets the period select button to open the period selector dialog with the given from and to
 * dates. Each click also sends an analytics event.
 */
package app.mcash.history

import net.fenvinex.lastmile.riderplus.R
import app.analytics.category.CacheInnerAccountScreen
import app.periodselector.PeriodSelectorDialog
import com.google.android.material.button.MaterialButton
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryFragment
import java.util.Date

class PeriodSelectAction(private val fragment: McashHistoryFragment) :
    Function2<Date, Date, Unit> {
    override fun invoke(from: Date, to: Date) {
        // Each call replaces the earlier click listener, so the dialog opens with the dates from
        // the most recent call.
        fragment.requireView().findViewById<MaterialButton>(R.id.periodSelectButton)!!
            .setOnClickListener {
                // The analytics event gets a label before it is sent with show().
                val event = CacheInnerAccountScreen.createEvent("클릭")
                event.label = "기간선택"
                event.show()

                PeriodSelectorDialog.show(
                    fragment.childFragmentManager,
                    from,
                    to,
                )
            }
    }
}
