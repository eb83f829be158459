/*
 * Holds the find-password request state and starts the authentication-number send. The fragment
 * calls send only after its own input checks pass, and observes the result through State.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.password.find

import app.auth.session.LoginUseCase2
import app.feature.password.find.FindPasswordStateHandler
import app.mvrx.fragment.AsyncStateHolder
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class FindPasswordViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    val loginUseCase: LoginUseCase2
) : AsyncStateHolder<State>(initialState) {

  @AssistedInject.Factory
  interface Factory {

    fun create(initialState: State): FindPasswordViewModel
  }

  fun send(
      username: String,
      phoneNumber: String
  ) = withState(
      // Skips while a send is Loading; executeAsync publishes Loading, then Success or Fail, into
      // sendAuthenticationNumberAsync.
      FindPasswordStateHandler(this, username, phoneNumber)
  )

  /**
   * Builds the view model through the injected factory of the owning FindPasswordFragment. It
   * works only from a fragment context, and viewModelFactory must be injected before viewModel is
   * first read in onCreate.
   */
  companion object : MvRxViewModelFactory<FindPasswordViewModel, State> {

    @JvmStatic
    override fun create(
        viewModelContext: ViewModelContext,
        state: State
    ): FindPasswordViewModel = (viewModelContext as FragmentViewModelContext)
        .fragment<FindPasswordFragment>()
        .viewModelFactory
        .create(state)
  }
}
