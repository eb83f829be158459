/*
 * Turns any add-device response into a successful work result, without looking at the response
 * content.
 */
package app.device.registration

import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.common.model.UnitRes

object AddDeviceSuccessMapper : Function<UnitRes, androidx.work.ListenableWorker.Result> {

  override fun apply(unitRes: UnitRes): androidx.work.ListenableWorker.Result =
      androidx.work.ListenableWorker.Result.success()
}
