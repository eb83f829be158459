/*
 * On a click on the period button, sends an analytics click event and then opens the period
 * selector dialog preset to the range that was bound.
 */
package app.activities.income

import android.view.View
import app.analytics.category.ActivityLookupScreen
import app.periodselector.PeriodSelectorDialog
import java.util.Date

internal class PeriodClickListener(
    private val fragmentBinder: PeriodTextBinder,
    private val from: Date,
    private val to: Date
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ActivityLookupScreen.INSTANCE.createEvent("\ud074\ub9ad").apply {
            label = "\uae30\uac04\uc870\ud68c_\ud31d\uc5c5"
        }.show()
        // Shown through the child fragment manager of the binder's fragment, so the dialog is
        // attached to that fragment.
        PeriodSelectorDialog.show(
            fragmentBinder.fragment.childFragmentManager,
            from,
            to
        )
    }
}
