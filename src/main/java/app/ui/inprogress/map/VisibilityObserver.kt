/*
 * RxJava Consumer that posts each received value to the fragment's view model as the drawer badge
 * visibility.
 */
package app.ui.inprogress.map

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment

class VisibilityObserver<T>(private val fragment: InprogressOrderMapFragment) :  io.reactivex.functions.Consumer<T>{
    override fun accept(t: T) {
        // Every value must be a Boolean, or the cast throws.
        fragment.viewModel.setStateAction(VisibilityUpdate(t as Boolean))
    }
}
