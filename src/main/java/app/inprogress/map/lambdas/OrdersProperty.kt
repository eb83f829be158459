/*
 * Property reference to State.orders, usable as a getter over the state.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

internal val OrdersProperty = State::orders
