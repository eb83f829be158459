/*
 * Holds one page of completed orders and whether more pages follow.
 */
package net.fenvinex.lastmile.riderplus.domain.model

/**
 * hasNext tells callers whether a page exists after currentPage.
 */
data class CompletedOrders(val orders: List<Order>, val hasNext: Boolean, val currentPage: Int)
