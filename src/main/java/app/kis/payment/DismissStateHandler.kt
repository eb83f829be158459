/*
 * On every state change, asks the owning MvRx view to invalidate and re-render.
 */
package app.kis.payment

import com.airbnb.mvrx.MvRxView

import com.airbnb.mvrx.MvRxState

class DismissStateHandler(
    private val owner: MvRxView
) : (MvRxState) -> Unit {
    override fun invoke(state: MvRxState) {
        owner.invalidate()
    }
}
