/*
 * A state callback that ignores the state it receives and asks the loader's host to redraw. It
 * throws ClassCastException if the host is not an MvRxView.
 */
package app.ui.inprogress.map

import com.airbnb.mvrx.MvRxState
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment
import com.airbnb.mvrx.MvRxView
class MapStateRefresher(
    private val owner: InprogressOrderMapFragment.ViewModelLoader
) : (MvRxState) -> Unit {

    override fun invoke(state: MvRxState) {
        (owner.host as MvRxView).postInvalidate()
    }
}
