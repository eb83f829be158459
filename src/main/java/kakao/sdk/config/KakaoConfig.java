/*
 * Process-wide static holders for the application context info and server hosts.
 */
package kakao.sdk.config;

import com.kakao.sdk.common.model.ApplicationContextInfo;
import com.kakao.sdk.common.model.ServerHosts;

public final class KakaoConfig {
    public static ApplicationContextInfo applicationContextInfo;
    public static ServerHosts serverHosts;

    /**
     * SDK language variants.
     */
    public enum SdkLanguage {
        KOTLIN,
        RX_KOTLIN
    }
}
