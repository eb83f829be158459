/*
 * Handles a Throwable by passing it to the fragment's snackbarErrorResolution, shown in
 * snackbarHolder, along with a ShowOrderUpdatesLambda built on this handler.
 */
package app.order.detail

class ErrorHandlerLambda2(
    val presenter: OrderCommonDetailFragment
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.snackbarErrorResolution.showError(presenter, presenter.snackbarHolder, throwable,
                ShowOrderUpdatesLambda(this))
    }
}
