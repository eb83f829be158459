/*
 * Handles a confirm click on the password change screen: logs a click analytics event, then hands
 * the fragment to its static submit method.
 */
package app.changepassword.ui;

import android.view.View;

import app.analytics.category.PasswordChangeScreen;
import app.analytics.log.EventLog2.EventLogBuilder;
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.change.ChangePasswordFragment;

public final class ChangePasswordClickListener implements View.OnClickListener {
   public final ChangePasswordFragment fragment;

   public ChangePasswordClickListener(ChangePasswordFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      EventLogBuilder event = PasswordChangeScreen.INSTANCE.createEvent("클릭");
      event.setLabel("확인");
      event.show();
      // Logging comes first, so the click is recorded before submission starts.
      ChangePasswordFragment.submitPasswordChange(fragment);
   }
}
