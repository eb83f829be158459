/*
 * Forwards a dialog cancel event to the onCanceled action of the AlertArgs given at construction.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final AlertArgs args;

    public DialogCancelListener(AlertArgs alertArgs) {
        this.args = alertArgs;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.args.onCanceled.invoke();
    }
}
