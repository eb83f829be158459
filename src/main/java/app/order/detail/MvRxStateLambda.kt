/*
 * On every state it receives, ignores the value, casts owner.fragmentHost to MvRxView and requests
 * a redraw with postInvalidate.
 */
package app.order.detail

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView

class MvRxStateLambda(
    private val owner: ViewModelLazyInitializer
) : (MvRxState) -> Unit {

    override fun invoke(state: MvRxState) {
        (owner.fragmentHost as MvRxView).postInvalidate()
    }
}
