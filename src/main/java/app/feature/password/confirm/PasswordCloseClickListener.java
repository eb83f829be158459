/*
 * Handles the close button of the password confirmation dialog: logs a click analytics event with
 * its close label, then dismisses the dialog.
 */
package app.feature.password.confirm;

import android.view.View;

import app.analytics.category.PasswordConfirmPopupScreen;
import app.analytics.log.EventLog2.EventLogBuilder;

public final class PasswordCloseClickListener implements View.OnClickListener {
   public final ConfirmPasswordDialogFragment dialog;

   public PasswordCloseClickListener(ConfirmPasswordDialogFragment dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      EventLogBuilder event = PasswordConfirmPopupScreen.INSTANCE.createEvent("클릭");
      event.setLabel("X버튼_닫기");
      event.show();
      dialog.dismiss();
   }
}
