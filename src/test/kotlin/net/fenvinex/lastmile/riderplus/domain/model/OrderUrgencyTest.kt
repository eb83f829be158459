/*
 * Checks that createUrgency turns the minutes left before a target into Normal at 4, Warn at 3
 * down to 0 and Urgent below 0. It also checks that isUrgentThan ranks Urgent over Warn, None not
 * over Normal, and fewer minutes above more within one level.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class OrderUrgencyTest {
    private val now = Date(1_600_000_000_000L)
    private fun minutesFromNow(minutes: Double) = Date(now.time + (minutes * 60_000).toLong())

    @Test
    fun urgencyLevelFollowsMinutesLeftUntilTheTarget() {
        assertEquals(OrderUrgency.Normal(4), createUrgency(now, minutesFromNow(4.0)))
        assertEquals(OrderUrgency.Warn(3), createUrgency(now, minutesFromNow(3.0)))
        assertEquals(OrderUrgency.Warn(0), createUrgency(now, minutesFromNow(0.0)))
        // -1.5 minutes gives Urgent(-1), so the minutes are cut toward zero, not floored to -2.
        assertEquals(OrderUrgency.Urgent(-1), createUrgency(now, minutesFromNow(-1.5)))
    }

    @Test
    fun higherLevelOrFewerMinutesIsMoreUrgent() {
        assertTrue(OrderUrgency.Urgent(-5).isUrgentThan(OrderUrgency.Warn(1)))
        assertFalse(OrderUrgency.None.isUrgentThan(OrderUrgency.Normal(30)))
        assertTrue(OrderUrgency.Warn(1).isUrgentThan(OrderUrgency.Warn(3)))
    }
}
