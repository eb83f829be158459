package app.splash.update

import com.airbnb.mvrx.MvRxState
import q1.a.a.b0

internal class ActivityFinishAction(
    private val owner: ViewModelInitializer
) : (MvRxState) -> Unit {

    /**
     * The state is ignored. The cast throws ClassCastException if the owner's fragment is not a
     * b0.
     */
    override fun invoke(state: MvRxState) {
        (owner.fragment as b0).W()
    }
}
