/*
 * Creates cert view models from an initial state plus a logout use case taken from the injected
 * provider on each create call.
 */
package app.cert;

import app.session.cert.CertLogoutUseCase;
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.CertViewModel;
import javax.inject.Provider;

public final class CertViewModelFactory implements CertViewModel.Factory {
   public final Provider<CertLogoutUseCase> provider;

   public CertViewModelFactory(Provider<CertLogoutUseCase> provider) {
      this.provider = provider;
   }

   @Override
   public CertViewModel create(net.fenvinex.lastmile.riderplus.presentation.fragment.cert.State initialState) {
      return new CertViewModel(initialState, provider.get());
   }
}
