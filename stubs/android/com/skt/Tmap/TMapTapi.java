// Stand-in for the T map API SDK (TMapTapi; not served by any registry here): finds the installed
// T map app and builds the intent that hands it a route. Every route is gated by the app-key licence
// check, which this stand-in always refuses (see AuthClient), so no route is ever handed off.
package com.skt.Tmap;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class TMapTapi {
    /** Told how the app-key check ended. */
    public interface AuthListener {
        void onSuccess();

        void onFailure(String reason);
    }

    private static final String[] TMAP_PACKAGES = {"com.skt.tmap.ku", "com.skt.skaf.l001mtm091"};

    private final Context context;
    private final String packageName;
    private AuthListener authListener;

    public TMapTapi(Context context) {
        this.context = context;
        this.packageName = findInstalledPackage(context.getPackageManager());
    }

    public Context getContext() {
        return context;
    }

    /** The installed, enabled T map package, or null when there is none. */
    public String getPackageName() {
        return packageName;
    }

    public AuthListener getAuthListener() {
        return authListener;
    }

    public void setAuthListener(AuthListener listener) {
        this.authListener = listener;
    }

    /** The SDK's name for setAuthListener. */
    public void setOnAuthenticationListener(AuthListener listener) {
        setAuthListener(listener);
    }

    /**
     * Starts the app-key licence check for key; its answer (always a refusal here, see AuthClient)
     * goes to the AuthListener.
     */
    public void setSKTmapAuthentication(String key) {
        AppKeyConfig.appKey = key;
        AuthClient.verifyAppKey(new AuthCallbackImpl(this));
    }

    /**
     * Hands T map a route to (x = longitude, y = latitude) named name: major version 3 through
     * launchIntro, 4 and above through IntroActivity with a "tmap://route" url. False unless the app
     * key passed the licence check and its usage report was accepted, or when no usable T map is
     * installed.
     */
    public boolean invokeRoute(String name, float x, float y) {
        if (!AppKeyConfig.isAuthenticated() || packageName == null || !AuthClient.sendStatistics("A0", true)) {
            return false;
        }
        int major;
        try {
            String versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            major = Integer.parseInt(versionName.split("\\.")[0]);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
        if (major == 3) {
            return launchIntro(name, x, y);
        }
        if (major < 4) {
            return false;
        }
        return startIntro("tmap://route?referrer=com.skt.Tmap&goalx=" + x + "&goaly=" + y + "&goalname=" + name);
    }

    /**
     * Hands T map (major version 3) a route to (x = longitude, y = latitude) named name, through its
     * IntroActivity with url "A1,+x,+y,name". Refused (false) unless the app key passed the licence
     * check, or when no T map is installed.
     */
    public final boolean launchIntro(String name, float x, float y) {
        if (!AppKeyConfig.isAuthenticated() || packageName == null) {
            return false;
        }
        return startIntro("A1,+" + x + ",+" + y + "," + name);
    }

    /** Starts the installed T map's IntroActivity with the route url; false when it can't be started. */
    private boolean startIntro(String url) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClassName(packageName, packageName + ".IntroActivity");
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String findInstalledPackage(PackageManager pm) {
        for (String name : TMAP_PACKAGES) {
            try {
                if (pm.getApplicationInfo(name, 0).enabled) {
                    return name;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // try the next package name
            }
        }
        return null;
    }
}
