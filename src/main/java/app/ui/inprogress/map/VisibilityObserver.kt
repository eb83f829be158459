package app.ui.inprogress.map

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment

class VisibilityObserver<T>(private val fragment: InprogressOrderMapFragment) :  s1.b.v.e_2<T>{
    override fun b(t: T) {
        // Throws if the emitted value is null or not a Boolean; T is never checked.
        fragment.viewModel.updateState(VisibilityUpdate(t as Boolean))
    }
}
