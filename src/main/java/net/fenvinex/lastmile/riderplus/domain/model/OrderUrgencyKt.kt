/*
 * Works out an order's urgency by building its factory and evaluating it at a standard time,
 * sorting the rounded minutes left into buckets by two thresholds.
 */
@file:JvmName("OrderUrgencyKt")

package net.fenvinex.lastmile.riderplus.domain.model

import java.util.Date
import kotlin.math.roundToInt

fun Order.createUrgencyFactory(): OrderUrgency.Factory = OrderUrgency.Factory.create(this)

fun Order.getUrgency(standard: Date): OrderUrgency = createUrgencyFactory().create(standard)

const val URGENT_STANDARD_MINUTE = 0L
const val WARN_STANDARD_MINUTE = 4L

fun createUrgency(standard: Date, targetedAt: Date): OrderUrgency {
    // Rounds a millisecond span to whole minutes
    fun getMinuteOf(millis: Long): Int = (millis.toDouble() / (1000 * 60)).roundToInt()
    val diff = targetedAt.time - standard.time
    val minute = getMinuteOf(diff)
    return when {
        // Negative minutes (past the target) are Urgent, 0 to 3 are Warn, and 4 or more are
        // Normal. For example, 3.6 minutes rounds to 4 and gives Normal(4).
        minute < URGENT_STANDARD_MINUTE -> OrderUrgency.Urgent(minute)
        minute < WARN_STANDARD_MINUTE -> OrderUrgency.Warn(minute)
        else -> OrderUrgency.Normal(minute)
    }
}
