/*
 * Once the dialog is shown, this replaces the click handling of each positive, negative or neutral
 * button whose AlertButton is present and has dismissOnClicked false. The replacement is a
 * DialogButtonClickListener with code 0, 1 or 2, which runs that button's action. Buttons that are
 * absent or set to dismiss on click keep the dialog's default handling.
 */
package app.dialog;

import android.content.DialogInterface;
import android.widget.Button;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertArgs args;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogShowListener(AlertArgs alertArgs, androidx.appcompat.app.AlertDialog alertDialog) {
        this.args = alertArgs;
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Button neutral;
        Button negative;
        Button positive;
        AlertButton alertButton = this.args.positiveButton;
        // getButton takes DialogInterface constants: -1 is positive, -2 negative and -3 neutral. A
        // button that getButton returns as null is skipped. A listener set directly on the Button
        // replaces AlertDialog's own handler, which would otherwise dismiss the dialog after the
        // click.
        if (!(alertButton == null || alertButton.dismissOnClicked || (positive = this.dialog.getButton(-1)) == null)) {
            positive.setOnClickListener(new DialogButtonClickListener(0, this));
        }
        AlertButton alertButton2 = this.args.negativeButton;
        if (!(alertButton2 == null || alertButton2.dismissOnClicked || (negative = this.dialog.getButton(-2)) == null)) {
            negative.setOnClickListener(new DialogButtonClickListener(1, this));
        }
        AlertButton alertButton3 = this.args.neutralButton;
        if (!(alertButton3 == null || alertButton3.dismissOnClicked || (neutral = this.dialog.getButton(-3)) == null)) {
            neutral.setOnClickListener(new DialogButtonClickListener(2, this));
        }
    }
}
