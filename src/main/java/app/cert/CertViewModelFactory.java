package app.cert;

import app.session.cert.CertLogoutUseCase;
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.CertViewModel;
import t1.a.a;

/**
 * Stores the CertLogoutUseCase provider as given, with no null check.
 */
public final class CertViewModelFactory implements CertViewModel.Factory {
   public final a<CertLogoutUseCase> provider;

   public CertViewModelFactory(a<CertLogoutUseCase> provider) {
      this.provider = provider;
   }
}
