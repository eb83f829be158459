package app.changepassword.ui;

import app.auth.session.ChangePassword;
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.change.ChangePasswordViewModel;
import t1.a.a;

/**
 * Stores the ChangePassword provider as given; the constructor makes no call on it.
 */
public final class ChangePasswordViewModelFactory implements ChangePasswordViewModel.Factory {
   public final a<ChangePassword> provider;

   public ChangePasswordViewModelFactory(a<ChangePassword> provider) {
      this.provider = provider;
   }
}
