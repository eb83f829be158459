/*
 * Turns any remove-device response into a successful work result, ignoring its content.
 */
package app.device.registration

import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.common.model.UnitRes

object RemoveDeviceSuccessMapper : Function<UnitRes, androidx.work.ListenableWorker.Result> {

  override fun apply(unitRes: UnitRes): androidx.work.ListenableWorker.Result =
      androidx.work.ListenableWorker.Result.success()
}
