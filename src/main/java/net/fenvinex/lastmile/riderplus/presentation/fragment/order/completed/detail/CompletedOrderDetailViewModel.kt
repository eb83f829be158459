/*
 * View model for the completed order detail screen, holding its State through AsyncStateHolder and
 * built with assisted injection. MvRx calls the companion create with the initial state, which
 * forwards to the hosting fragment's injected factory.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.detail

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import app.mvrx.fragment.AsyncStateHolder

class CompletedOrderDetailViewModel @AssistedInject constructor(
  @Assisted initialState: State
) : AsyncStateHolder<State>(initialState) {
  @AssistedInject.Factory
  interface Factory {
    fun create(initialStateCompleted: State): CompletedOrderDetailViewModel
  }

  companion object : MvRxViewModelFactory<CompletedOrderDetailViewModel, State> {
    @JvmStatic
    override fun create(viewModelContext: ViewModelContext, state: State): CompletedOrderDetailViewModel {
      // This only works with a fragment-scoped context whose fragment is
      // CompletedOrderDetailFragment. Any other context or fragment type throws
      // ClassCastException.
      val fragment: CompletedOrderDetailFragment = (viewModelContext as FragmentViewModelContext).fragment()
      return with(fragment) {
        viewModelFactory.create(state)
      }
    }
  }
}
