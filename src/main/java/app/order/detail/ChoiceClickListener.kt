package app.order.detail

import android.content.DialogInterface

internal class ChoiceClickListener(private val owner: SendSmsDialogLambda) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Remember the chosen item and resolve the message text that goes with it
        owner.dialogRef.element = owner.items[which]
        // which indexes both items and keys, so they must share order; the key is used when params
        // has no text.
        owner.selectionRef.element = owner.params[owner.dialogRef.element.toString()] ?: owner.keys[which]
    }
}
