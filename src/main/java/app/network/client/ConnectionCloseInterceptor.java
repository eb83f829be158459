package app.network.client;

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
 * Adds a "Connection: close" header to every request.
 */
public final class ConnectionCloseInterceptor implements w {
    @Override
    public f0 intercept(w.a aVar) {
        b0 h = aVar.h();
        if (h == null) {
            throw null;
        }
        new LinkedHashMap<>();
        v url = h.b;
        String method = h.c_3;
        e0 body = h.e;
        // Tags are copied into a mutable map so the rebuilt request does not share the original's
        // map. An empty source skips the copy.
        Map tags = h.f_3.isEmpty() ? new LinkedHashMap<>() : MapsKt__MapsKt.toMutableMap(h.f_3);
        u.a headers = h.d_4.e();
        headers.a("Connection", "close");
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        u builtHeaders = headers.c();
        Map immutableTags = u1.k0.c.G(tags);
        // The new request keeps the url, method and body unchanged. Only the headers gain the
        // Connection entry.
        return aVar.a(new b0(url, method, builtHeaders, body, immutableTags));
    }
}
