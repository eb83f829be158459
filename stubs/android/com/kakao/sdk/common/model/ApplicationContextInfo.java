// Stand-in for the Kakao SDK v2 common module (not served by any registry here): the app key and the
// package of the app that initialised the SDK.
package com.kakao.sdk.common.model;

import android.content.Context;

public final class ApplicationContextInfo {
    private final String appKey;
    private final String packageName;

    public ApplicationContextInfo(Context context, String appKey) {
        this.appKey = appKey;
        this.packageName = context.getPackageName();
    }

    public String getAppKey() {
        return appKey;
    }

    public String getPackageName() {
        return packageName;
    }
}
