// Stand-in for Google Play services availability (play-services-base's GoogleApiAvailability; the
// Play services host is missing on this machine): the device stand-ins in this build take the
// host's place, so Play services always count as available and nothing needs fixing.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleApiAvailability {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE =
            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** ConnectionResult.SUCCESS: the stand-ins serve every Play services call the app makes. */
    public int isGooglePlayServicesAvailable(Context context) {
        // The context is ignored and the answer is fixed; the library checks the installed Play
        // services and can report codes such as SERVICE_MISSING.
        return ConnectionResult.SUCCESS;
    }

    /** ConnectionResult.SUCCESS for any minimum version: the stand-ins are the services. */
    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }

    /** Already available, so the task completes at once. */
    public Task<Void> makeGooglePlayServicesAvailable(Activity activity) {
        return Tasks.forResult(null);
    }
}
