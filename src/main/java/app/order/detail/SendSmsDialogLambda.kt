/*
 * Fills in the send-SMS dialog: title, cancelable, a single-choice list from the presenter with
 * initial index 0, a confirm button and a cancel button with no handler given here.
 * ChoiceClickListener and SendSmsAction both receive this object, so they reach the shared
 * selection refs, items, params, keys, message, order and context through it.
 */
package app.order.detail

import android.content.Context
import app.dialog.AlertButton
import app.dialog.DialogConfig
import app.dialog.SingleChoice
import kotlin.jvm.internal.Ref
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Order

class SendSmsDialogLambda(
    val presenter: SingleChoiceDialogAdapter,
    val dialogRef: Ref.ObjectRef<CharSequence>,
    val items: Array<CharSequence>,
    val selectionRef: Ref.ObjectRef<String>,
    val params: Map<String, String>,
    val keys: Array<String>,
    val message: String,
    val order: Order,
    val context: Context
) : (DialogConfig) -> Unit {

    override fun invoke(configure: DialogConfig) {
        configure.titleResId = R.string.send_sms_dialog_title
        configure.cancelable = true
        configure.singleChoice = SingleChoice(presenter, 0, ChoiceClickListener(this))
        configure.positiveButton = AlertButton(R.string.confirm, SendSmsAction(this))
        configure.negativeButton = AlertButton(R.string.cancel)
    }
}
