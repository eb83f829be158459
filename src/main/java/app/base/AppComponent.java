/*
 * Contract for the app-wide component: build flags, version code, key, base URL, the Application
 * and its Context, and the DeviceId storage; companion refers to the single Companion INSTANCE.
 */
package app.base;

import android.app.Application;
import android.content.Context;

public interface AppComponent {
    AppComponent.Companion companion = AppComponent.Companion.INSTANCE;

    boolean getDebuggable();

    String getKey();

    Context getContext();

    String getBaseUrl();

    boolean getReleaseBuild();

    DeviceId getStorage();

    int getVersionCode();

    Application getApplication();

    final class Companion {
        public static final AppComponent.Companion INSTANCE = new AppComponent.Companion();
    }
}
