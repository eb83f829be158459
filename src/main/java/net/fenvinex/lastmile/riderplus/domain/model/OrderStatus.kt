/*
 * Order lifecycle states; urgency rules single out CANCELED, DELIVERED and RETURNED.
 */
package net.fenvinex.lastmile.riderplus.domain.model

enum class OrderStatus {
    AWAITING,
    SUBMITTED,
    ASSIGNED,
    PICKED_UP,
    DELIVERED,
    CANCELED,
    RETURN,
    RETURNED
}
