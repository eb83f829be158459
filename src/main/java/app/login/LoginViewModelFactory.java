/*
 * Creates login view models from an initial state, a LoginUseCase and a PreferenceStore, both
 * fetched from their providers on every create.
 */
package app.login;

import app.auth.session.LoginUseCase;
import app.media.PreferenceStore;
import net.fenvinex.lastmile.riderplus.presentation.fragment.login.LoginViewModel;
import javax.inject.Provider;

public final class LoginViewModelFactory implements LoginViewModel.Factory {
   public final Provider<PreferenceStore> deviceProvider;
   public final Provider<LoginUseCase> provider;

   public LoginViewModelFactory(Provider<LoginUseCase> provider, Provider<PreferenceStore> deviceProvider) {
      this.provider = provider;
      // The constructor takes the use case provider first, matching the argument order create
      // passes to LoginViewModel.
      this.deviceProvider = deviceProvider;
   }

   @Override
   public LoginViewModel create(net.fenvinex.lastmile.riderplus.presentation.fragment.login.State initialState) {
      return new LoginViewModel(initialState, provider.get(), deviceProvider.get());
   }
}
