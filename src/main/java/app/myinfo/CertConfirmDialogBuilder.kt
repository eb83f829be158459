/*
 * Fills a DialogConfig for the re-certification prompt with a title, a message, and confirm and
 * cancel buttons taken from string resources.
 */
package app.myinfo

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.myinfo.MyInfoFragment

class CertConfirmDialogBuilder(
    val fragment: MyInfoFragment
) : Function1<DialogConfig, Unit> {

    override fun invoke(dialog: DialogConfig) {
        dialog.titleResId = R.string.myinfo_certification_confirm_dialog_title
        dialog.messageResId = R.string.myinfo_certification_confirm_dialog_message
        // The confirm action holds this builder, so a later click can call openCertFragment on the
        // same fragment.
        dialog.positiveButton = AlertButton(R.string.myinfo_certification_confirm_positive, MyInfoCertConfirmAction(this))
        // The cancel action is one shared object that only logs the click.
        dialog.negativeButton = AlertButton(R.string.myinfo_certification_confirm_negative, MyInfoCertCancelAction)
    }
}
