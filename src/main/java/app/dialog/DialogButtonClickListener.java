/*
 * Runs one action of a shown dialog's AlertArgs when a dialog button is clicked. The which code
 * picks the button: 0 is positive, 1 is negative and 2 is neutral. owner must be a
 * DialogShowListener, and any other code throws.
 */
package app.dialog;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int which;
    public final Object owner;

    public DialogButtonClickListener(int i, Object obj) {
        this.which = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        if (i == 0) {
            ((DialogShowListener) this.owner).args.positiveButton.onClicked.invoke();
        } else if (i == 1) {
            ((DialogShowListener) this.owner).args.negativeButton.onClicked.invoke();
        } else if (i == 2) {
            ((DialogShowListener) this.owner).args.neutralButton.onClicked.invoke();
        } else {
            throw null;
        }
    }
}
