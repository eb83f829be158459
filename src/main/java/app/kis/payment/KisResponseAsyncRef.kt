/*
 * Property reference to State's KIS response Async, usable as a selector for that field.
 */
package app.kis.payment

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.State

internal val KisResponseAsyncRef = State::kisResponseAsync
