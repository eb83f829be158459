// Stand-in for the T map API SDK's app-key state (not served by any registry here): holds the app key
// the caller sets. A key counts as authenticated only once T map's licence server has accepted it;
// that server is out of reach here and the stand-in has no key of its own, so it never is.
package com.skt.Tmap;

public final class AppKeyConfig {
    /** The app key the caller hands to the licence check. */
    public static String appKey;

    private AppKeyConfig() {
    }

    /** Always false here: no licence server has accepted the key (see AuthClient). */
    public static boolean isAuthenticated() {
        return false;
    }
}
