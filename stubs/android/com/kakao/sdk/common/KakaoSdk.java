// Stand-in for the Kakao SDK v2 common module (not served by any registry here): init keeps the app
// key and the calling app's identity for the other Kakao stand-ins; nothing is sent anywhere.
package com.kakao.sdk.common;

import android.content.Context;

import com.kakao.sdk.common.model.ApplicationContextInfo;
import com.kakao.sdk.common.model.ServerHosts;

public final class KakaoSdk {
    private static ApplicationContextInfo applicationContextInfo;
    private static ServerHosts hosts;

    private KakaoSdk() {
    }

    public static void init(Context context, String appKey) {
        applicationContextInfo = new ApplicationContextInfo(context, appKey);
        hosts = new ServerHosts();
    }

    /** What init was given; fails when init has not run. */
    public static ApplicationContextInfo getApplicationContextInfo() {
        if (applicationContextInfo == null) {
            throw new IllegalStateException("KakaoSdk.init has not been called");
        }
        return applicationContextInfo;
    }

    public static ServerHosts getHosts() {
        if (hosts == null) {
            throw new IllegalStateException("KakaoSdk.init has not been called");
        }
        return hosts;
    }
}
