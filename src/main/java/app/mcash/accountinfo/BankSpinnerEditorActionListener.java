/*
 * Moves from a text field to bank selection: on a qualifying keyboard action it hides the keyboard
 * and clicks the bank spinner.
 */
package app.mcash.accountinfo;

import android.view.KeyEvent;
import android.widget.Spinner;
import android.widget.TextView;

import app.di.ResourceIds;
import util.ViewUtils;

public final class BankSpinnerEditorActionListener implements TextView.OnEditorActionListener {
   public final AccountInfoRenderer listener;

   public BankSpinnerEditorActionListener(AccountInfoRenderer listener) {
      this.listener = listener;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      boolean handled;
      // only the "done" action or an Enter key press opens the bank spinner
      if(actionId != 6 && (event == null || event.getAction() != 0 || event.getKeyCode() != 66)) {
         handled = false;
      } else {
         ViewUtils.hideKeyboard(listener.fragment);
         ((Spinner)listener.fragment.findCachedViewById(ResourceIds.withdrawAccountBankSpinner)).performClick();
         handled = true;
      }

      return handled;
   }
}
