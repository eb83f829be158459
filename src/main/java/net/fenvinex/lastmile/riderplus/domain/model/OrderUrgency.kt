/*
 * Ranks how pressing an order is on four levels, from None (0) to Urgent (3), with the minutes
 * left until the target time where known. A Factory is chosen once per order. StaticFactory always
 * returns a fixed urgency, while DynamicFactory runs createUrgency again for each standard time
 * passed to create. isUrgentThan compares two urgencies first by level, then by minutes left.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import java.util.Date

sealed class OrderUrgency {
    interface Factory {
        fun create(standard: Date): OrderUrgency

        data class StaticFactory(
            val value: OrderUrgency
        ) : Factory {
            override fun create(standard: Date): OrderUrgency = value
        }

        data class DynamicFactory(
            val targetedAt: Date
        ) : Factory {
            override fun create(standard: Date): OrderUrgency = createUrgency(standard, targetedAt)
        }

        companion object {
            /**
             * Canceled orders get None, and orders without expectedAt get Normal. Delivered or
             * returned orders are fixed at their deliveredAt urgency. All others are recomputed
             * against each standard time.
             */
            fun create(order: Order): Factory {
                if (order.status == OrderStatus.CANCELED) {
                    return StaticFactory(None)
                }

                val targetedAt = order.expectedAt
                    ?: return StaticFactory(Normal())
                // Finished orders keep the urgency they had when delivered. For example, delivery
                // 3 minutes before expectedAt gives Warn(3) whatever the standard is, and a
                // missing deliveredAt gives Normal().
                return if (order.status in arrayOf(OrderStatus.DELIVERED, OrderStatus.RETURNED)) {
                    order.deliveredAt?.let { StaticFactory(createUrgency(it, targetedAt)) }
                        ?: StaticFactory(Normal())
                } else {
                    DynamicFactory(targetedAt)
                }
            }
        }
    }

    abstract val level: Int
    abstract val remainMinutes: Int?

    fun isUrgentThan(other: OrderUrgency): Boolean = when {
        // A higher level wins. On equal levels, fewer minutes left wins and null counts as 0, so
        // Warn(2) beats Warn(3) and Normal() beats Normal(5).
        other.level > level -> false
        other.level < level -> true
        else -> remainMinutes ?: 0 < other.remainMinutes ?: 0
    }

    object None : OrderUrgency() {
        override val level get() = 0
        override val remainMinutes: Int? = null
    }

    data class Normal(
        override val remainMinutes: Int? = null
    ) : OrderUrgency() {
        override val level get() = 1
    }

    data class Warn(
        override val remainMinutes: Int
    ) : OrderUrgency() {
        override val level get() = 2
    }

    data class Urgent(
        override val remainMinutes: Int
    ) : OrderUrgency() {
        override val level get() = 3
    }
}
