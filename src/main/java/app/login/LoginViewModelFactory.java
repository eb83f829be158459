package app.login;

import app.auth.session.LoginUseCase;
import app.media.PreferenceStore;
import net.fenvinex.lastmile.riderplus.presentation.fragment.login.LoginViewModel;
import t1.a.a;

public final class LoginViewModelFactory implements LoginViewModel.Factory {
   public final a<PreferenceStore> deviceProvider;
   public final a<LoginUseCase> provider;

   /**
    * The LoginUseCase provider comes first and the PreferenceStore provider second, the reverse of
    * the field declaration order.
    */
   public LoginViewModelFactory(a<LoginUseCase> provider, a<PreferenceStore> deviceProvider) {
      this.provider = provider;
      this.deviceProvider = deviceProvider;
   }
}
