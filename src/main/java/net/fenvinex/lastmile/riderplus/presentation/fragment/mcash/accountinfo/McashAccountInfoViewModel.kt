/*
 * Holds the account info screen state and starts its loads through trigger objects run inside
 * withState. Edit mode drives the flow: switching editable to true loads the bank list, and a
 * successful withdraw-account change switches it back off. Instances come from the companion,
 * which asks the host fragment's injected factory.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo

import app.mvrx.fragment.AsyncStateHolder
import app.auth.session.GetCurrentAgent
import app.mcash.GetBankListUseCase
import app.mcash.UserRepositoryHolder
import app.mcash.accountinfo.AccountInfoLoadTrigger
import app.mcash.accountinfo.BankListLoadTrigger
import app.mcash.accountinfo.WithdrawAccountStateHandler
import net.fenvinex.lastmile.riderplus.domain.model.BankAccount
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlin.jvm.JvmStatic

class McashAccountInfoViewModel
@AssistedInject
constructor(
  @Assisted initialState: State,
  val getAgentUseCase: GetCurrentAgent,
  val setMcashWithdrawAccountUseCase: UserRepositoryHolder,
  val getBankListUseCase: GetBankListUseCase
) : AsyncStateHolder<State>(initialState) {

  @AssistedInject.Factory
  interface Factory {
    fun create(initialState: State): McashAccountInfoViewModel
  }

  init {

    // Loads the bank list whenever edit mode is switched on.
    selectSubscribe(State::editable) {
      // Only true starts a load, so leaving edit mode does not refetch, while each new entry into
      // edit mode loads the list again.
      if (it) loadBankList()
    }

    // Ends edit mode once the new withdraw account has been saved.
    asyncSubscribe(
      State::setWithdrawAccountAsync,
      onSuccess = {
        setEditable(false)
      }
    )
  }

  fun loadBankList() = withState(BankListLoadTrigger(this))

  fun loadAccountInfo() = withState(AccountInfoLoadTrigger(this))

  fun setEditable(editable: Boolean) {
    setState { copy(editable = editable) }
  }

  /**
   * Sets [account] as the withdraw account; the server checks the rider's [password] with it.
   */
  fun setWithdrawAccount(account: BankAccount, password: String) =
    withState(WithdrawAccountStateHandler(this, account, password))

  // Casting to FragmentViewModelContext means this view model can only be created from
  // McashAccountInfoFragment; any other context throws ClassCastException.
  companion object : MvRxViewModelFactory<McashAccountInfoViewModel, State> {
    @JvmStatic
    override fun create(
      viewModelContext: ViewModelContext,
      state: State
    ): McashAccountInfoViewModel =
      (viewModelContext as FragmentViewModelContext).fragment<McashAccountInfoFragment>()
        .viewModelFactory
        .create(state)
  }
}
