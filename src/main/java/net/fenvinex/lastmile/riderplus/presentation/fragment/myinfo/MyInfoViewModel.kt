/*
 * View model for the info screen, built through assisted injection. MvRx calls the companion's
 * create, which uses the hosting MyInfoFragment's injected Factory; that factory adds the
 * MyInfoLoader. fetchMyInfo passes the current state to a MyInfoStateObserver bound to this view
 * model.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.myinfo

import app.mvrx.fragment.AsyncStateHolder
import app.myinfo.MyInfoStateObserver
import app.agent.profile.MyInfoLoader
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class MyInfoViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    val getMyInfoUseCase: MyInfoLoader
) : AsyncStateHolder<State>(initialState) {

    private val myInfoUseCase = getMyInfoUseCase

    fun fetchMyInfo() = withState(MyInfoStateObserver(this))

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: State): MyInfoViewModel
    }

    companion object : MvRxViewModelFactory<MyInfoViewModel, State> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): MyInfoViewModel {
            // Only fragment-scoped creation works: the cast fails for an activity context, and the
            // fragment must be a MyInfoFragment with its factory already injected.
            val fragment: MyInfoFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.viewModelFactory.create(state)
        }
    }
}
