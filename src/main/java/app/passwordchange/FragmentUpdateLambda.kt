/*
 * On each state emission, casts the fragment to MvRxView and posts an invalidate.
 */
package app.passwordchange

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
class FragmentUpdateLambda(private val parent: ViewModelInitializer) : Function1<MvRxState, Unit> {
    override fun invoke(state: MvRxState) {
        (parent.fragment as MvRxView).postInvalidate()
    }
}
