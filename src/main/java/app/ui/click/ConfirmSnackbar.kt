/*
 * Configures a snackbar with a confirm action whose click goes to FirstButtonClickListener, which
 * receives this object.
 */
package app.ui.click

import com.google.android.material.snackbar.Snackbar
import net.fenvinex.lastmile.riderplus.R

class ConfirmSnackbar(@JvmField val onConfirm: () -> Unit) : (Snackbar) -> Unit {
    override fun invoke(snackbar: Snackbar) {
        snackbar.setAction(R.string.snackbar_confirm, FirstButtonClickListener(this))
    }
}
