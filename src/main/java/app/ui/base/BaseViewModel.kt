package app.ui.base

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.RealMvRxStateStore

/**
 * Every subclass passes through this constructor, so the fixed extra arguments given to the
 * superclass are the same for all view models.
 */
abstract class BaseViewModel<S : MvRxState>(initialState: S) :
    BaseMvRxViewModel<S>(initialState, false, RealMvRxStateStore(initialState)) {

    /**
     * setState for the screens and listeners outside the view model.
     */
    fun setStateAction(reducer: S.() -> S) = setState(reducer)
}
