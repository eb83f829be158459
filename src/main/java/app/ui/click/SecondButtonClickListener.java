/*
 * Runs the RetrySnackbar's onRetry action on every click, whichever View was clicked.
 */
package app.ui.click;

import android.view.View;

public final class SecondButtonClickListener implements View.OnClickListener {
    public final RetrySnackbar snackbar;

    public SecondButtonClickListener(RetrySnackbar retrySnackbar) {
        this.snackbar = retrySnackbar;
    }

    @Override
    public final void onClick(View view) {
        this.snackbar.onRetry.invoke();
    }
}
