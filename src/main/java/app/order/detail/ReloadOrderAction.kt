/*
 * Runs checkAssignedAgent on the view model reached through the ThrowableHandler's fragment.
 */
package app.order.detail

class ReloadOrderAction(
    private val owner: ThrowableHandler
) : () -> Unit {
    override fun invoke() {
        owner.fragment.viewModel.checkAssignedAgent()
    }
}
