/*
 * Ignores the state it receives and asks the fragment held by the view model factory lazy to
 * redraw through postInvalidate.
 */
package app.settings.info.agreement

import com.airbnb.mvrx.MvRxState
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.info.InfoSettingsFragment
import com.airbnb.mvrx.MvRxView
class NavigateBackLambda(
    val viewModelFactoryLazy: InfoSettingsFragment.ViewModelFactoryLazy
) : Function1<MvRxState, Unit> {

    /**
     * The cast throws if that fragment is not an MvRxView.
     */
    override fun invoke(state: MvRxState) {
        (viewModelFactoryLazy.fragment as MvRxView).postInvalidate()
    }
}
