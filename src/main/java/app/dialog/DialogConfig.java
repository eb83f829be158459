package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Defaults are cancelable true, shown false and customView null. positiveButton is a SingleChoice,
 * unlike the other two buttons.
 */
public final class DialogConfig {
    public AlertButton cancelAction;
    public boolean shown;
    public View customView = null;
    public Function0<Unit> dismissAction;
    public Integer iconResId;
    public String message;
    public AlertButton negativeButton;
    public AlertButton neutralButton;
    public SingleChoice positiveButton;
    public Integer titleResId;
    public boolean cancelable = true;
}
