/*
 * Retrofit interface for one GET of back-end status; the caller passes the Authorization header on
 * each request.
 */
package app.network.auth;

import io.reactivex.Single;

import net.fenvinex.android.network.lastmile.common.model.SystemStatusRes;

import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * System status of the back-end services (built by SystemStatusServiceProvider); no caller yet.
 */
public interface AppMarker {

    @GET("system/statuses")
    Single<SystemStatusRes> getSystemStatuses(@Header("Authorization") String auth);
}
