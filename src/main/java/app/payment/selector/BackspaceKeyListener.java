/*
 * Logs an analytics click event on the payment select screen whenever the delete key reaches the
 * view, without consuming the key.
 */
package app.payment.selector;

import android.view.KeyEvent;
import android.view.View;

import app.analytics.category.PaymentSelectScreen;
import app.analytics.log.EventLog2;

public final class BackspaceKeyListener implements View.OnKeyListener {
    public static final BackspaceKeyListener instance = new BackspaceKeyListener();

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            EventLog2.EventLogBuilder builder = PaymentSelectScreen.INSTANCE.createEvent("클릭");
            builder.setLabel("키보드삭제버튼");
            builder.show();
        }
        // Returning false leaves the event unhandled, so normal deletion still runs.
        return false;
    }
}
