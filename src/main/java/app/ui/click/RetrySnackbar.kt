/*
 * Configures a snackbar with a retry action whose click goes to SecondButtonClickListener, which
 * receives this object.
 */
package app.ui.click

import com.google.android.material.snackbar.Snackbar
import net.fenvinex.lastmile.riderplus.R

class RetrySnackbar(@JvmField val onRetry: () -> Unit) : (Snackbar) -> Unit {
    override fun invoke(snackbar: Snackbar) {
        snackbar.setAction(R.string.snackbar_retry, SecondButtonClickListener(this))
    }
}
