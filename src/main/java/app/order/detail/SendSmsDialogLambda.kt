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
    val dialog: Ref.ObjectRef<*>,
    val item: Array<CharSequence>,
    val selected: Ref.ObjectRef<*>,
    val otherArgs: Map<*, *>,
    val keys: Array<String>,
    val callNumber: String,
    val value: Order,
    val context: Context
) : (DialogConfig) -> Unit {

    /**
     * The dialog opens with the first item selected. Both the item and confirm handlers receive
     * this object, so its fields carry the dialog's inputs.
     */
    override fun invoke(configure: DialogConfig) {
        configure.titleResId = R.string.send_sms_dialog_title
        configure.cancelable = true
        configure.customView = SingleChoice(presenter, selected = 0,
                onItemSelected = ShowOrderUpdatesLambda(this))
        configure.positiveButton = AlertButton(R.string.confirm, PackForceUpdateOrderLambda(this))
        configure.negativeButton = AlertButton(R.string.cancel)
    }
}
