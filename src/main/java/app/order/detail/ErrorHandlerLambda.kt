/*
 * Shows a thrown error through the fragment's snackbar error handler, passing a callback that asks
 * the view model to reload the order.
 */
package app.order.detail

internal class ErrorHandlerLambda (private val owner: OrderCommonDetailFragment) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // Retry by reloading the order
        owner.snackbarErrorResolution.showError(owner, owner.snackbarHolder, throwable, {
            owner.viewModel.loadOrderIfNeeded()
        })
    }
}
