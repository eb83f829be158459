package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Defaults are cancelable true, shown false and customView null. A singleChoice list takes the
 * place of the message.
 */
public final class DialogConfig {
    public AlertButton cancelAction;
    public boolean shown;
    public View customView = null;
    public Function0<Unit> dismissAction;
    public Integer iconResId;
    public String message;
    public Integer messageResId;
    public AlertButton negativeButton;
    public AlertButton neutralButton;
    public AlertButton positiveButton;
    public SingleChoice singleChoice;
    public Integer titleResId;
    public boolean cancelable = true;

    public void setMessage(int messageResId) {
        this.messageResId = messageResId;
    }
}
