/*
 * Exposes the State property holding the async status of finishing a cash receipt issuance
 * transaction.
 */
package app.kis.payment

import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.State

val FinishingIssuanceCashReceiptProperty: KProperty1<State, Async<*>> =
    State::finishingIssuanceCashReceiptTransactionAsync
