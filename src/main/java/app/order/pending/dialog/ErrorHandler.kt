/*
 * Shows a snackbar for a failed fetch. Its action logs an analytics click event with a label, then
 * resets the view model timer.
 */
package app.order.pending.dialog

import app.analytics.category.UnassignedOrderListScreen

class ErrorHandler(
        private val fragment: PendingOrderListFragment
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        with(fragment) {
            // Reading snackbarHolderLazy.value creates the holder on first use if it does not
            // exist yet.
            snackbarErrorResolution.showError(this, snackbarHolderLazy.value, throwable) {
                val event = UnassignedOrderListScreen
                        .createEvent("클릭")
                event.label = "스낵바_리스트_갱신"
                event.show()
                viewModel.timer.reset()
            }
        }
    }
}
