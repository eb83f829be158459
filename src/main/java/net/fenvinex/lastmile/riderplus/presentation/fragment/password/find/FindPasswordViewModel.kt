package net.fenvinex.lastmile.riderplus.presentation.fragment.password.find

import app.auth.session.SendAuthenticationNumber
import app.mvrx.fragment.AsyncStateHolder
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class FindPasswordViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val sendAuthenticationNumberUseCase: SendAuthenticationNumber
) : AsyncStateHolder<State>(initialState) {

  @AssistedInject.Factory
  interface Factory {

    fun create(initialState: State): FindPasswordViewModel
  }

  fun send(
      username: String,
      phoneNumber: String
  ) = withState { state ->
    if (state.sendAuthenticationNumberAsync is Loading) {
      return@withState
    }

    // execute publishes Loading, then Success or Fail, into sendAuthenticationNumberAsync.
    suspend {
      sendAuthenticationNumberUseCase(
          username = username,
          phoneNumber = phoneNumber
      )
    }.execute { sendAuthenticationNumberAsync ->
      copy(sendAuthenticationNumberAsync = sendAuthenticationNumberAsync)
    }
  }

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
