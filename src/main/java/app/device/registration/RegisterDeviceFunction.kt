/*
 * Given a push token, fetches a valid auth token for the held entity and then chains the
 * add-device call, which reads this object's worker and device id.
 */
package app.device.registration

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.common.model.UnitRes
import net.fenvinex.lastmile.riderplus.data.DeviceRegistrationWorker
import net.fenvinex.lastmile.riderplus.data.entity.TokenEntity

class RegisterDeviceFunction(
  val worker: DeviceRegistrationWorker,
  private val entity: TokenEntity,
  val deviceId: String
) : Function<String, SingleSource<UnitRes>> {

  override fun apply(pushToken: String): SingleSource<UnitRes> =
      worker.tokenInfraService.getValidToken(worker.toTokenPayload(entity))
          .flatMap(AddDeviceFunction(this, pushToken))
}
