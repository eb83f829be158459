/*
 * Forwards each Boolean to the MapPaddingController's onBoolChanged function, which
 * RouteUpdateHandler replaces whenever the orders change.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel

internal class FlagForwarder(
    private val owner: MapPaddingController,
    model: InprogressOrderMapViewModel
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = owner.onBoolChanged(enabled)
}
