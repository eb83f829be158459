/*
 * Declares one POST of a MetaReq. Because it returns a Completable, it reports only success or
 * failure and gives the caller no response body.
 */
package app.agent.data.common;

import io.reactivex.Completable;
import net.fenvinex.android.network.data.common.model.MetaReq;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The agent-data server's common endpoint: meta records (a type and its content).
 */
public interface CommonDataInfraService {
    @POST("data/common/meta")
    Completable postMeta(@Body MetaReq metaReq);
}
