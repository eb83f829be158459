/*
 * Immutable state whose targetMinutes starts null, meaning no offset chosen.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.pickupadjustment

import com.airbnb.mvrx.MvRxState

data class State(val targetMinutes: Int? = null) : MvRxState
