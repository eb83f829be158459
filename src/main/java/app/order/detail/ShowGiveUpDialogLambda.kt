/*
 * Shows the give-up dialog for the fragment's order with the given plan, packing the order id and
 * plan into its arguments as a bundle. The dialog goes into the child fragment manager from
 * actionDelegate.
 */
package app.order.detail

import giveup.order.dialog.GiveUpOrderArgs
import giveup.order.dialog.GiveUpOrderDialog
import net.fenvinex.lastmile.riderplus.domain.model.GiveUpOrderPlan

class ShowGiveUpDialogLambda(
    val presenter: OrderCommonDetailFragment
) : (GiveUpOrderPlan) -> Unit {

    override fun invoke(giveUpPlan: GiveUpOrderPlan) {
        val dependencies = presenter.actionDelegate
        val orderId = presenter.orderId
        val childFragmentManager = dependencies.childFragmentManager
        val dialog = childFragmentManager.findFragmentByTag("GiveUpOrderDialogFragment")
        // If a fragment with this tag is already present, the call returns, so repeated plans
        // don't stack a second dialog.
        if (dialog != null) return

        val giveUpOrderDialogFragment = GiveUpOrderDialog()
        giveUpOrderDialogFragment.arguments = util.ViewUtils.toBundle(GiveUpOrderArgs(orderId, giveUpPlan))

        giveUpOrderDialogFragment.show(childFragmentManager, "GiveUpOrderDialogFragment")
    }
}
