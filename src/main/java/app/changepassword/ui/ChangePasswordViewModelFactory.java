/*
 * Keeps an injected provider of the ChangePassword use case as the change-password view model
 * factory.
 */
package app.changepassword.ui;

import app.auth.session.ChangePassword;
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.change.ChangePasswordViewModel;
import javax.inject.Provider;

public final class ChangePasswordViewModelFactory implements ChangePasswordViewModel.Factory {
   /**
    * Stored as given; nothing here calls get() on it.
    */
   public final Provider<ChangePassword> provider;

   public ChangePasswordViewModelFactory(Provider<ChangePassword> provider) {
      this.provider = provider;
   }
}
