package app.kis.nav.response;

public enum ResponseType {
    /**
     * Since the key is dropped, name() yields KIS_RESPONSE, not the hyphenated key.
     */
    KIS_RESPONSE("kis-response");

    // The key is passed in but not kept.
    ResponseType(String key) {}
}
