/*
 * Runs one ErrorAlertConfigurer action chosen by arity. Arity 0 invokes onCancel only if it is
 * non-null, arity 1 invokes onConfirm, and any other arity throws NullPointerException.
 */
package unnamed

import app.kis.payment.ErrorAlertConfigurer

class OptionalCallbackLambda(private val arity: Int, private val receiver: Any): Function0<Unit> {
    override fun invoke() {
        when (this.arity) {
            0 -> {
                this.receiver.let { errorAlertConfigurer ->
                    errorAlertConfigurer as ErrorAlertConfigurer
                    // A null onCancel makes this branch do nothing.
                    errorAlertConfigurer.onCancel?.invoke()
                    Unit
                }
            }
            1 -> {
                (this.receiver as ErrorAlertConfigurer).onConfirm()
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
