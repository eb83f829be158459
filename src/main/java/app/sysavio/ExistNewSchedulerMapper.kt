/*
 * Pulls the existNewScheduler flag out of a scheduler-check response, and the repository maps
 * through the one shared instance.
 */
package app.sysavio

import net.fenvinex.android.network.lastmile.agent.model.CheckNewAdjustmentSchedulersRes
import io.reactivex.functions.Function
class ExistNewSchedulerMapper : Function<CheckNewAdjustmentSchedulersRes, Boolean> {
  companion object {
    val instance = ExistNewSchedulerMapper()
  }

  override fun apply(res: CheckNewAdjustmentSchedulersRes): Boolean {
    return res.existNewScheduler
  }
}
