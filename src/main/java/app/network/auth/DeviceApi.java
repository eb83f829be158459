/*
 * Retrofit interface for adding and removing this device's push registration. Each is a POST of
 * its request body, answered by UnitRes. DaggerAgreementComponent builds it from the authenticated
 * Retrofit.
 */
package app.network.auth;

import io.reactivex.Single;

import net.fenvinex.android.network.lastmile.common.model.AddDeviceReq;
import net.fenvinex.android.network.lastmile.common.model.RemoveDeviceReq;
import net.fenvinex.android.network.lastmile.common.model.UnitRes;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Push (FCM) device registration of the signed-in agent: the push infra service.
 * {@code authToken}: a complete Authorization value, or null to let TokenAuthInterceptor add the
 * stored one.
 */
public interface DeviceApi {

    @POST("devices")
    Single<UnitRes> addDevice(@Body AddDeviceReq addDeviceReq, @Header("Authorization") String authToken);

    @POST("devices/remove")
    Single<UnitRes> removeDevice(@Body RemoveDeviceReq removeDeviceReq, @Header("Authorization") String authToken);
}
