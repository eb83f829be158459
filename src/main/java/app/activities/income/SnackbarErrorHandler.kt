/*
 * Reports an error through the fragment's snackbar error resolution and attaches a
 * ReloadIncomeAction, which reloads income, as the retry.
 */
package app.activities.income

import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.ActivitiesFragment

internal class SnackbarErrorHandler(
    val fragment: ActivitiesFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.snackbarErrorResolution.showError(fragment, fragment.snackbar, error, ReloadIncomeAction(this))
    }
}
