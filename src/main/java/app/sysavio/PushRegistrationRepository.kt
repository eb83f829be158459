/*
 * Registers the device for push: sendReport sends the device id and FCM token through
 * DeviceApi.addDevice, discards the reply, and reports only completion or failure after the
 * scheduler switch and handleRemoteCall.
 */
package app.sysavio

import app.kis.di.DataSourcePair
import app.network.auth.DeviceApi
import app.repository.ReportApi
import io.reactivex.Completable
import net.fenvinex.android.network.lastmile.common.model.AddDeviceReq
import util.handleRemoteCall

class PushRegistrationRepository(
    private val pushInfraService: DeviceApi,
    private val schedulerProvider: DataSourcePair
) : ReportApi {

    override fun sendReport(deviceId: String, fcmToken: String): Completable {
        return pushInfraService.addDevice(AddDeviceReq(deviceId, fcmToken), null)
            .ignoreElement()
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.secondarySource())
            .handleRemoteCall()
    }
}
