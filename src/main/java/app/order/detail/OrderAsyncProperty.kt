/*
 * Property object delegating to State::getOrderAsync, so callers can select the Async of Order.
 */
package app.order.detail

import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

object OrderAsyncProperty : KProperty1<State, Async<Order>> by State::getOrderAsync
