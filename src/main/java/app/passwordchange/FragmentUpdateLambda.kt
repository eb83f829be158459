package app.passwordchange

import com.airbnb.mvrx.MvRxState
import q1.a.a.b0

/**
 * Ignores the received state. The cast throws if the fragment is not a b0.
 */
class FragmentUpdateLambda(private val parent: ViewModelInitializer) : Function1<MvRxState, Unit> {
    override fun invoke(state: MvRxState) {
        (parent.fragment as b0).W()
    }
}
