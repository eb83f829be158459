/*
 * Declares one POST that fetches promotions for a FindPromotionsReq body, and the component
 * creates its Retrofit implementation only on first access.
 */
package agent.service.injection;

import io.reactivex.Single;

import net.fenvinex.android.network.lastmile.agent.model.FindPromotionsReq;
import net.fenvinex.android.network.lastmile.agent.model.FindPromotionsRes;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Promotion banners; no caller yet.
 */
public interface PromotionInfraService {

    @POST("promotions")
    Single<FindPromotionsRes> findPromotions(@Body FindPromotionsReq req, @Header("Authorization") String auth);
}
