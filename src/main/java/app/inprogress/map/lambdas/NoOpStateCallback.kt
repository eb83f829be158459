/*
 * Ignores every order action event; it is BottomSheetController's default callback.
 */
package app.inprogress.map.lambdas

import app.channel.OrderActionEvent

object NoOpStateCallback : (OrderActionEvent) -> Unit {
    override fun invoke(p1: OrderActionEvent) {}
}
