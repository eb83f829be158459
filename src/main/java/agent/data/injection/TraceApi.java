package agent.data.injection;

import net.fenvinex.android.network.data.agent.model.TraceReq;

import x1.m0.m;

public interface TraceApi {
    /**
     * The path has no leading '/', so it resolves against the base URL's last segment, which ends
     * in '/'.
     */
    @m("data/agents/traces")
    s1.b.b postTraces(@x1.m0.a TraceReq req);
}
