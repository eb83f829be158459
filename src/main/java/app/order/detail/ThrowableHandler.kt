/*
 * Shows a thrown error through the fragment's snackbar error resolution and passes a
 * ReloadOrderAction, built around this handler, as the accompanying action.
 */
package app.order.detail

class ThrowableHandler(val fragment: OrderCommonDetailFragment) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        fragment.snackbarErrorResolution.showError(
            fragment,
            fragment.snackbarHolder,
            throwable,
            ReloadOrderAction(this)
        )
    }
}
