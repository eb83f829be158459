/*
 * Declares a single GET that lists banks, and Retrofit generates its implementation; when auth is
 * null the Authorization header is left off the request.
 */
package agent.service.bank;

import io.reactivex.Single;

import net.fenvinex.android.network.lastmile.common.model.ListBanksRes;

import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Banks an M-cash withdrawal account may be held at. {@code auth} as in AgreementInfraService.
 */
public interface BankInfraService {

    @GET("banks")
    Single<ListBanksRes> listBanks(@Header("Authorization") String auth);
}
