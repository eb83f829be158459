/*
 * Callback that asks the owner's presenter view model to load updates if needed.
 */
package app.order.detail

internal class ShowOrderUpdatesLambda (private val owner: ErrorHandlerLambda2) : () -> Unit {
    override fun invoke() {
        owner.presenter.viewModel.loadUpdatesIfNeeded()
    }
}
