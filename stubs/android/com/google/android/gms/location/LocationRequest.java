// Stand-in for Google Play services location (play-services-location; the Play services host is
// missing on this machine): how often and how precisely the app wants locations, kept as set and
// read by FusedLocationProviderClient.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /** Balanced power and accuracy, the priority when none is set. */
    private static final int PRIORITY_BALANCED = 102;

    private int priority = PRIORITY_BALANCED;
    private long interval = 60 * 60 * 1000L;
    private long fastestInterval = 10 * 60 * 1000L;
    private boolean fastestIntervalSet;
    private boolean waitForAccurateLocation;

    public LocationRequest() {
    }

    public int getPriority() {
        return priority;
    }

    public LocationRequest setPriority(int priority) {
        // Any int is accepted here, while the library rejects a value that is not one of its
        // priority constants with an IllegalArgumentException.
        this.priority = priority;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /** Milliseconds between wanted updates; the fastest interval follows it until set itself. */
    public LocationRequest setInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("interval must not be negative: " + millis);
        }
        this.interval = millis;
        if (!fastestIntervalSet) {
            fastestInterval = millis / 6;
        }
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    /** The shortest time in milliseconds between two updates the app accepts. */
    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("fastest interval must not be negative: " + millis);
        }
        this.fastestInterval = millis;
        this.fastestIntervalSet = true;
        return this;
    }

    public boolean isWaitForAccurateLocation() {
        return waitForAccurateLocation;
    }

    public LocationRequest setWaitForAccurateLocation(boolean wait) {
        this.waitForAccurateLocation = wait;
        return this;
    }

    @Override
    public String toString() {
        return "LocationRequest{priority=" + priority + ", interval=" + interval
                + ", fastestInterval=" + fastestInterval
                + ", waitForAccurateLocation=" + waitForAccurateLocation + "}";
    }
}
