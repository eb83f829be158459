/*
 * Holds the same getOrdersAsync reference as asyncOrdersProperty, under another name.
 */
package app.completed.orders.items

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.State

internal val ordersAsyncProperty = State::getOrdersAsync
