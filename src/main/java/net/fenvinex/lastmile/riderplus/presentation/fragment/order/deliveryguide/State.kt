/*
 * Holds the guide's last loaded text, which is null until a load succeeds, and the request's async
 * status.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.deliveryguide

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class State(
    val overloadAndDeliveryGuides: String? = null,
    val getDeliveryGuideAsync: Async<String> = Uninitialized
) : MvRxState {
}
