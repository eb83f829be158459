/*
 * State-change callback that makes the owner's fragment, as an MvRxView, post an invalidate.
 */
package app.mcash.adjustment

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
internal class StateInvalidateLambda(
    private val owner: ViewModelInitializer
) : (MvRxState) -> Unit {

    override fun invoke(state: MvRxState) {

        (owner.fragment as MvRxView).postInvalidate()
    }
}
