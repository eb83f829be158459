/*
 * Receives the result of a successful app update info task and forwards it to the owner's view
 * model as a state action.
 */
package app.appupdate;

import net.fenvinex.lastmile.riderplus.presentation.fragment.appupdate.InvalidAppVersionViewModel;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class InvalidAppVersionCallback<ResultT> implements OnSuccessListener {
   public final CheckAppUpdateInfo owner;

   public InvalidAppVersionCallback(CheckAppUpdateInfo owner) {
      this.owner = owner;
   }

   @Override
   public void onSuccess(Object result) {
      // The result arrives as Object; a result that is not an AppUpdateInfo would throw
      // ClassCastException at this cast.
      AppUpdateInfo appUpdateInfo = (AppUpdateInfo)result;
      owner.viewModel.setStateAction(new SetAppUpdateInfo(appUpdateInfo));
   }
}
