/*
 * State callback that casts the owner's fragment to MvRxView and calls postInvalidate on every
 * state it receives.
 */
package app.splash.update

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
internal class ActivityFinishAction(
    private val owner: ViewModelInitializer
) : (MvRxState) -> Unit {

    override fun invoke(state: MvRxState) {
        (owner.fragment as MvRxView).postInvalidate()
    }
}
