/*
 * Given an auth token, sends a remove-device request that carries only the held push token. Unlike
 * the add path, it needs no device id.
 */
package app.device.registration

import app.network.auth.Token
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.common.model.RemoveDeviceReq
import net.fenvinex.android.network.lastmile.common.model.UnitRes
import net.fenvinex.lastmile.riderplus.data.DeviceRegistrationWorker

class RemoveDeviceFunction(
  val worker: DeviceRegistrationWorker,
  val pushToken: String
) : Function<Token, SingleSource<UnitRes>> {

  override fun apply(accessToken: Token): SingleSource<UnitRes> =
      worker.pushInfraService.removeDevice(
          RemoveDeviceReq(pushToken),
          accessToken.accessToken
      )
}
