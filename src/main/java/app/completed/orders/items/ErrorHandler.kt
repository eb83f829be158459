/*
 * Shows a throwable as a snackbar error on the fragment. Tapping the snackbar's action logs a
 * click event and then resets the view model's refresh timer.
 */
package app.completed.orders.items

import app.analytics.category.WorkHistoryListScreen
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.CompletedOrderListFragment

internal class ErrorHandler(private val fragment: CompletedOrderListFragment) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        fragment.snackbarErrorResolution.showError(fragment, fragment.snackbarHolder, throwable) {
            val event = WorkHistoryListScreen.createEvent("클릭")
            event.label = "스낵바_리스트_갱신"
            event.show()
            fragment.viewModel.refreshTimer.reset()
        }
    }
}
