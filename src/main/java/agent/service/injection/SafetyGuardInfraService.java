/*
 * Declares a single authenticated GET for safety guides, and the component builds its Retrofit
 * implementation only when first asked.
 */
package agent.service.injection;

import io.reactivex.Single;

import net.fenvinex.android.network.lastmile.agent.model.AgentSafetyGuidesRes;

import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Safety guides shown to agents; no caller yet.
 */
public interface SafetyGuardInfraService {

    @GET("safety-guides")
    Single<AgentSafetyGuidesRes> getAgentSafetyGuides(@Header("Authorization") String auth);
}
