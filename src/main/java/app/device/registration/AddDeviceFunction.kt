/*
 * Holds a push token and its registering parent, and given an auth token sends an add-device
 * request that carries the parent's device id and that push token.
 */
package app.device.registration

import app.network.auth.Token
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.common.model.AddDeviceReq
import net.fenvinex.android.network.lastmile.common.model.UnitRes

class AddDeviceFunction(
  private val parent: RegisterDeviceFunction,
  private val pushToken: String
) : Function<Token, SingleSource<UnitRes>> {

  override fun apply(token: Token): SingleSource<UnitRes> =
      parent.worker.pushInfraService.addDevice(
        AddDeviceReq(parent.deviceId, pushToken),
        token.accessToken
      )
}
