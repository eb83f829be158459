/*
 * Holds a callable reference to State's getOrdersAsync member, kept at package level.
 */
package app.completed.orders.items

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.State

internal val asyncOrdersProperty = State::getOrdersAsync
