/*
 * Property object delegating to State::order, whose value may be null.
 */
package app.order.detail

import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

object OrderProperty2 : KProperty1<State, Order?> by State::order
