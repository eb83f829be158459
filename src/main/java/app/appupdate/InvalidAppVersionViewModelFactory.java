package app.appupdate;

import net.fenvinex.lastmile.riderplus.presentation.fragment.appupdate.InvalidAppVersionViewModel;
import t1.a.a;

/**
 * Stores the provider as given; the constructor makes no call on it.
 */
public final class InvalidAppVersionViewModelFactory implements InvalidAppVersionViewModel.Factory {
   public final a<q1.e.a.e.a.a.b> provider;

   public InvalidAppVersionViewModelFactory(a<q1.e.a.e.a.a.b> provider) {
      this.provider = provider;
   }
}
