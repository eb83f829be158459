/*
 * Declares one POST that asks for an order region. NetworkLastmileAgentComponent still exposes
 * this service, but its memoized provider creates nothing until the accessor is called.
 */
package agent.service.injection;

import io.reactivex.Single;

import net.fenvinex.android.network.lastmile.agent.model.GetOrderRegionReq;
import net.fenvinex.android.network.lastmile.agent.model.GetOrderRegionRes;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Order regions; no caller left (see GetOrderRegionReq, deprecated).
 */
@Deprecated
public interface OrderRegionInfraService {

    @POST("order-regions/get")
    Single<GetOrderRegionRes> getOrderRegion(@Body GetOrderRegionReq req, @Header("Authorization") String auth);
}
