package stubs.server;

import java.util.Map;

import stubs.server.Json.Obj;

/** One request as the handlers see it. */
final class Req {
    final String method;
    final String path;
    /** Values of the {name} segments of the matched route. */
    final Map<String, String> params;
    final Obj query;
    /** The JSON or form body as an object (empty when absent or not an object). */
    final Obj body;
    final String rawBody;
    final String authorization;
    /** The app version the request says it comes from (X-App-Version), or null. */
    String appVersion;
    /** The rider the bearer token belongs to, on authenticated routes. */
    Obj rider;

    Req(String method, String path, Map<String, String> params, Obj query, Obj body, String rawBody, String authorization) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.query = query;
        this.body = body;
        this.rawBody = rawBody;
        this.authorization = authorization;
    }

    Long orderId() {
        String p = params.get("orderId");
        return p != null ? Long.valueOf(p) : body.lng("orderId");
    }

    int page() {
        return (int) body.lng("page", 0);
    }

    int size(int fallback) {
        return (int) Math.min(Integer.MAX_VALUE, body.lng("size", fallback));
    }
}
