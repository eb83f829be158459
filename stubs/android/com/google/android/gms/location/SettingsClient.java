// Stand-in for Google Play services location (play-services-location; the Play services host is
// missing on this machine): location settings checks. With no Play services settings to change
// here, every request is answered "satisfied" at once (locations come from LocationManager, see
// FusedLocationProviderClient).
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    SettingsClient() {
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        // The library instead can fail with a ResolvableApiException when device settings fall
        // short.
        return Tasks.forResult(new LocationSettingsResponse(request));
    }
}
