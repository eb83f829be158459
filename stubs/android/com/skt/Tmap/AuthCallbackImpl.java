// Stand-in for the T map API SDK (not served by any registry here): passes the app-key check's answer
// on to the TMapTapi's AuthListener ("OK" -> onSuccess, anything else -> onFailure(reason)).
package com.skt.Tmap;

public class AuthCallbackImpl implements AuthClient.AuthCallback {
    private final TMapTapi api;

    public AuthCallbackImpl(TMapTapi api) {
        this.api = api;
    }

    @Override
    public void handleResult(String result) {
        TMapTapi.AuthListener listener = api.getAuthListener();
        if (listener == null) {
            return;
        }
        if ("OK".equals(result)) {
            listener.onSuccess();
        } else {
            listener.onFailure(result);
        }
    }
}
