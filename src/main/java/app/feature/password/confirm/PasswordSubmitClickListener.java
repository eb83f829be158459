/*
 * Handles password submission in the confirmation dialog: logs a click analytics event with the
 * submit label, then hands the dialog to its static submit method.
 */
package app.feature.password.confirm;

import android.view.View;

import app.analytics.category.PasswordConfirmPopupScreen;
import app.analytics.log.EventLog2.EventLogBuilder;

public final class PasswordSubmitClickListener implements View.OnClickListener {
   public final ConfirmPasswordDialogFragment dialog;

   public PasswordSubmitClickListener(ConfirmPasswordDialogFragment dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      EventLogBuilder event = PasswordConfirmPopupScreen.INSTANCE.createEvent("클릭");
      event.setLabel("비밀번호_제출");
      event.show();
      // Runs after logging, so the tap is recorded before submission starts.
      ConfirmPasswordDialogFragment.submitPassword(dialog);
   }
}
