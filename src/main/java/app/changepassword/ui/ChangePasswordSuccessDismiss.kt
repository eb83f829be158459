/*
 * State listener that ignores the state it receives and asks the initializer's owner, cast to
 * MvRxView, to redraw itself.
 */
package app.changepassword.ui

import com.airbnb.mvrx.MvRxState
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.change.ChangePasswordFragment
import com.airbnb.mvrx.MvRxView
public class ChangePasswordSuccessDismiss(
    private val initializer: ChangePasswordFragment.ViewModelInitializer
) : (MvRxState) -> Unit {

    public override fun invoke(state: MvRxState) {
        (initializer.owner as MvRxView).postInvalidate()
    }
}
