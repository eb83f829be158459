/*
 * Property reference to State's async cancel-card request, for use in subscriptions.
 */
package app.kis.payment

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.State

val CancelCardPaymentAsyncProperty = State::createCancelCardPaymentRequestAsync
