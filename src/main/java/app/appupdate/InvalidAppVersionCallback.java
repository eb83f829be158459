package app.appupdate;

import net.fenvinex.lastmile.riderplus.presentation.fragment.appupdate.InvalidAppVersionViewModel;
import q1.e.a.e.a.a.a;
import q1.e.a.e.a.h.b;

public final class InvalidAppVersionCallback<ResultT> implements b {
   public final CheckAppUpdateInfo owner;

   public InvalidAppVersionCallback(CheckAppUpdateInfo owner) {
      this.owner = owner;
   }

   /**
    * The result must be of type a; any other object fails the cast with a ClassCastException
    * before the view model is touched.
    */
   @Override
   public void b(Object result) {
      a appUpdateInfo = (a)result;
      InvalidAppVersionViewModel.applyStateUpdate(owner.viewModel, new SetAppUpdateInfo(appUpdateInfo));
   }
}
