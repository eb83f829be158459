/*
 * Runs the RetryNoticeSnackbar's onRetry action on every click, whichever View was clicked.
 */
package app.ui.click;

import android.view.View;

public final class ThirdButtonClickListener implements View.OnClickListener {
    public final RetryNoticeSnackbar snackbar;

    public ThirdButtonClickListener(RetryNoticeSnackbar retryNoticeSnackbar) {
        this.snackbar = retryNoticeSnackbar;
    }

    @Override
    public final void onClick(View view) {
        this.snackbar.onRetry.invoke();
    }
}
