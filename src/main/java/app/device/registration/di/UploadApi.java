/*
 * Retrofit endpoint that POSTs an UploadReq body to upload/deliveredphoto with an Authorization
 * header, emitting a single UploadRes through an RxJava Single.
 */
package app.device.registration.di;

import net.fenvinex.lastmile.riderplus.data.api.model.UploadReq;
import net.fenvinex.lastmile.riderplus.data.api.model.UploadRes;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UploadApi {
    @POST("upload/deliveredphoto")
    Single<UploadRes> uploadPhoto(@Body UploadReq request, @Header("Authorization") String token);
}
