/*
 * Retry step for a failed income load: sends an analytics click event, then asks the fragment's
 * view model to load income again.
 */
package app.activities.income

import app.analytics.category.ActivityLookupScreen
import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.ActivitiesFragment

internal class ReloadIncomeAction(
    private val owner: SnackbarErrorHandler
) : () -> Unit {
    override fun invoke() {
        ActivityLookupScreen.INSTANCE.createEvent("\ud074\ub9ad").apply {
            label = "\uc2a4\ub0b5\ubc14_\uc218\uc785_\uac31\uc2e0"
        }.show()
        ActivitiesFragment.getViewModel(owner.fragment).loadAgentIncome()
    }
}
