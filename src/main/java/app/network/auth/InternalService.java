package app.network.auth;

import io.reactivex.Single;

import net.fenvinex.android.network.lastmile.common.model.GetTokenRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * OAuth2 token endpoint used by TokenManager: a password grant at sign-in and a refresh_token grant
 * when the access token nears expiry. Both answer GetTokenRes (access_token, token_type,
 * refresh_token, expires_in, scope, issued_at).
 */
public interface InternalService {

    /** grantType is "password". */
    @FormUrlEncoded
    @POST("oauth/token")
    Single<GetTokenRes> getToken(@Field("username") String username,
                                 @Field("password") String password,
                                 @Field("grant_type") String grantType);

    /** grantType is "refresh_token"; a null refreshToken is left out of the form. */
    @FormUrlEncoded
    @POST("oauth/token")
    Single<GetTokenRes> refreshAccessToken(@Field("refresh_token") String refreshToken,
                                           @Field("grant_type") String grantType);
}
