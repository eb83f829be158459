/*
 * Property reference to State's finishing-transaction Async, usable as a selector for that single
 * field.
 */
package app.kis.payment

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.State

internal val FinishingTransactionAsyncRef =
  State::finishingCardPaymentTransactionAsync
