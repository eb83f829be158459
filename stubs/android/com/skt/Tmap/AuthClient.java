// Stand-in for the T map API SDK's licence client (not served by any registry here): the app-key
// check and the usage report both need T map's licence server, which this machine cannot reach and
// for which no key exists here. The check therefore always reports a failure to its callback, and
// the usage report always answers false; there is no key and no way around the refusal.
package com.skt.Tmap;

public final class AuthClient {
    /** Gets "OK" when the key was accepted, otherwise the reason it was not. */
    public interface AuthCallback {
        void handleResult(String result);
    }

    private AuthClient() {
    }

    /** Checks AppKeyConfig.appKey; the answer (always a refusal here) goes to the callback at once. */
    public static void verifyAppKey(AuthCallback callback) {
        String key = AppKeyConfig.appKey;
        String reason = (key == null || key.isEmpty())
                ? "T map app key refused: no app key was set"
                : "T map app key refused: the T map licence server is not reachable from this build";
        callback.handleResult(reason);
    }

    /** Reports one use (category, outcome) to the licence server; false: it was not accepted. */
    public static boolean sendStatistics(String category, boolean success) {
        return false;
    }
}
