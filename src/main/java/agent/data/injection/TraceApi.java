/*
 * Retrofit call that POSTs a TraceReq body to data/agents/traces; the Completable carries only
 * success or error.
 */
package agent.data.injection;

import net.fenvinex.android.network.data.agent.model.TraceReq;

import retrofit2.http.POST;

public interface TraceApi {
    @POST("data/agents/traces")
    io.reactivex.Completable postTraces(@retrofit2.http.Body TraceReq req);
}
