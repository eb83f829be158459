/*
 * For any state passed in, asks the owner's host view to invalidate. The state itself is never
 * read.
 */
package app.drawer

import com.airbnb.mvrx.MvRxState
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment
import com.airbnb.mvrx.MvRxView
class DrawerCloseAction(val owner: DrawerFragment.ViewModelInitializer) :
    Function1<MvRxState, Unit> {
    override fun invoke(state: MvRxState) {
        (owner.host as MvRxView).postInvalidate()
    }
}
