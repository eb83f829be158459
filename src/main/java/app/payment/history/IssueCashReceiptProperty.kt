/*
 * Exposes State's issueCashReceiptAsync as a single-receiver property reference object that can be
 * read from any State.
 */
package app.payment.history

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history.State

object IssueCashReceiptProperty : PropertyReference1Impl(
    State::class.java,
    "issueCashReceiptAsync",
    "getIssueCashReceiptAsync()Lcom/airbnb/mvrx/Async;",
    0
) {
    /**
     * A receiver that is not a State throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as State).issueCashReceiptAsync
    }
}
