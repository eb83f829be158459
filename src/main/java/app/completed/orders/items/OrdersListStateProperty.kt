/*
 * References State's orders member, the same one ordersProperty refers to.
 */
package app.completed.orders.items

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.State

internal val ordersListProperty = State::orders
