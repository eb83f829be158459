/*
 * Creates the invalid-app-version view model, pairing the given initial state with an
 * AppUpdateManager obtained from the injected provider.
 */
package app.appupdate;

import net.fenvinex.lastmile.riderplus.presentation.fragment.appupdate.InvalidAppVersionViewModel;
import javax.inject.Provider;

public final class InvalidAppVersionViewModelFactory implements InvalidAppVersionViewModel.Factory {
   public final Provider<com.google.android.play.core.appupdate.AppUpdateManager> provider;

   public InvalidAppVersionViewModelFactory(Provider<com.google.android.play.core.appupdate.AppUpdateManager> provider) {
      this.provider = provider;
   }

   @Override
   public InvalidAppVersionViewModel create(net.fenvinex.lastmile.riderplus.presentation.fragment.appupdate.State initialState) {
      // The provider is queried on each create, so the view model gets the manager instance the
      // provider returns at that call.
      return new InvalidAppVersionViewModel(initialState, provider.get());
   }
}
