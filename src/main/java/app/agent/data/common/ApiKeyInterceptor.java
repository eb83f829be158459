package app.agent.data.common;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt__MapsKt;

import u1.b0;
import u1.e0;
import u1.f0;
import u1.u;
import u1.v;
import u1.w;

/**
 * Sets the "x-api-key" header on every request, replacing any existing value.
 */
public final class ApiKeyInterceptor implements w {
    public final String apiKey;

    @Override
    public f0 intercept(w.a chain) {
        b0 request = chain.h();
        if (request == null) {
            throw null;
        }
        new LinkedHashMap<>();
        v url = request.b;
        String method = request.c_3;
        e0 body = request.e;
        // Tags are copied so the rebuilt request gets its own mutable map. An empty source skips
        // the copy.
        Map tags = request.f_3.isEmpty() ? new LinkedHashMap<>() : MapsKt__MapsKt.toMutableMap(request.f_3);
        u.a headers = request.d_4.e();
        String key = this.apiKey;
        u.f.a("x-api-key");
        u.f.b(key, "x-api-key");
        // Removing before adding leaves exactly one x-api-key header, whatever the incoming
        // request carried.
        headers.d("x-api-key");
        headers.b("x-api-key", key);
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        u builtHeaders = headers.c();
        Map immutableTags = u1.k0.c.G(tags);
        // Only the headers change. The url, method, body and tags carry over to the new request.
        return chain.a(new b0(url, method, builtHeaders, body, immutableTags));
    }


    public ApiKeyInterceptor(String API_KEY) {
        this.apiKey = API_KEY;
    }
}
