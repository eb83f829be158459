// Stand-in for Google Play services location (play-services-location; the Play services host is
// missing on this machine): the answer that the checked location settings are satisfied.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    private final LocationSettingsRequest request;

    LocationSettingsResponse(LocationSettingsRequest request) {
        this.request = request;
    }

    /** The request that was checked. */
    public LocationSettingsRequest getRequest() {
        return request;
    }
}
