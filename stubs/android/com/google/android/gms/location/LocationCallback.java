// Stand-in for Google Play services location (play-services-location; the Play services host is
// missing on this machine): receives the locations FusedLocationProviderClient passes on.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public LocationCallback() {
    }

    /**
     * The library's callback also has onLocationAvailability, which is not declared here.
     */
    public void onLocationResult(LocationResult result) {
    }
}
