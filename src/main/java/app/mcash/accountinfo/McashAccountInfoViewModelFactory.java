/*
 * Creates mcash account info view models by combining an initial state with three use cases, each
 * pulled from its own injected provider when create runs.
 */
package app.mcash.accountinfo;

import app.auth.session.GetCurrentAgent;
import app.mcash.GetBankListUseCase;
import app.mcash.UserRepositoryHolder;
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoViewModel;
import javax.inject.Provider;

public final class McashAccountInfoViewModelFactory implements McashAccountInfoViewModel.Factory {
   public final Provider<GetBankListUseCase> bankProvider;
   public final Provider<UserRepositoryHolder> infoProvider;
   public final Provider<GetCurrentAgent> provider;

   /**
    * Constructor order is agent, repository holder, then bank list, and create passes them to
    * McashAccountInfoViewModel in that same order, which differs from the field declaration order.
    */
   public McashAccountInfoViewModelFactory(Provider<GetCurrentAgent> provider, Provider<UserRepositoryHolder> infoProvider, Provider<GetBankListUseCase> bankProvider) {
      this.provider = provider;
      this.infoProvider = infoProvider;
      this.bankProvider = bankProvider;
   }

   @Override
   public McashAccountInfoViewModel create(net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.State initialState) {
      return new McashAccountInfoViewModel(initialState, provider.get(), infoProvider.get(), bankProvider.get());
   }
}
