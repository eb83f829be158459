/*
 * Ignores the state it is given and asks the view held by the view-model initializer to redraw
 * through MvRxView.postInvalidate.
 */
package app.feature.password.find

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.find.FindPasswordFragment

class FindPasswordNavigateAction(private val navigationTarget: FindPasswordFragment.ViewModelInitializer) : (MvRxState) -> Unit {

    override fun invoke(state: MvRxState) {
        (navigationTarget.view as MvRxView).postInvalidate()
    }
}
