/*
 * Runs one DialogCallbacks action chosen by arity. Arity 0 calls the optional onCancel only when
 * it is set, arity 1 calls onConfirm, and any other value throws NullPointerException.
 */
package unnamed

import app.client.delivery.main.ui.common.popup.basic.DialogCallbacks

class DialogCallbackLambda(private val arity: Int, private val receiver: Any): Function0<Unit> {
    override fun invoke() {
        when (this.arity) {
            0 -> {
                this.receiver.let { dialogCallbacks ->
                    dialogCallbacks as DialogCallbacks
                    // A null onCancel makes this branch do nothing.
                    dialogCallbacks.onCancel?.invoke()
                    Unit
                }
            }
            1 -> {
                (this.receiver as DialogCallbacks).onConfirm()
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
