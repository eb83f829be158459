package app.mcash.accountinfo;

import app.auth.session.GetCurrentAgent;
import app.mcash.GetBankListUseCase;
import app.mcash.UserRepositoryHolder;
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoViewModel;
import t1.a.a;

/**
 * Match fields by type, not by name: provider holds GetCurrentAgent and infoProvider holds
 * UserRepositoryHolder.
 */
public final class McashAccountInfoViewModelFactory implements McashAccountInfoViewModel.Factory {
   public final a<GetBankListUseCase> bankProvider;
   public final a<UserRepositoryHolder> infoProvider;
   public final a<GetCurrentAgent> provider;

   /**
    * Arguments go in order GetCurrentAgent, UserRepositoryHolder, GetBankListUseCase.
    */
   public McashAccountInfoViewModelFactory(a<GetCurrentAgent> provider, a<UserRepositoryHolder> infoProvider, a<GetBankListUseCase> bankProvider) {
      this.provider = provider;
      this.infoProvider = infoProvider;
      this.bankProvider = bankProvider;
   }
}
