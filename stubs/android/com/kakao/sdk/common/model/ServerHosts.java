// Stand-in for the Kakao SDK v2 common module (not served by any registry here): where the SDK sends
// its requests; here only the URI scheme the Kakao Navi app is asked through.
package com.kakao.sdk.common.model;

public class ServerHosts {
    public ServerHosts() {
    }

    public String getNaviScheme() {
        return "kakaonavi-sdk";
    }
}
