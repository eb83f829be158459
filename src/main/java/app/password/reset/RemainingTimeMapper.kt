/*
 * Maps each interval tick to ResetPasswordFragment.secondsBetween of expireAt and the current
 * time. It ignores the tick count, so the value follows the clock rather than the number of ticks.
 */
package app.password.reset

import io.reactivex.functions.Function
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.ResetPasswordFragment
import java.util.Date

internal class RemainingTimeMapper(
    private val fragment: ResetPasswordFragment,
    private val expireAt: Date
) : Function<Long, Long> {
  override fun apply(it: Long): Long =
      ResetPasswordFragment.secondsBetween(
          fragment,
          expireAt,
          Date()
      )
}
