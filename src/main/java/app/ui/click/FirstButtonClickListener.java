/*
 * Runs the ConfirmSnackbar's onConfirm action on every click, whichever View was clicked.
 */
package app.ui.click;

import android.view.View;

public final class FirstButtonClickListener implements View.OnClickListener {
    public final ConfirmSnackbar snackbar;

    public FirstButtonClickListener(ConfirmSnackbar confirmSnackbar) {
        this.snackbar = confirmSnackbar;
    }

    @Override
    public final void onClick(View view) {
        this.snackbar.onConfirm.invoke();
    }
}
