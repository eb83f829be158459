// Stand-in for Google Play services location (play-services-location; the Play services host is
// missing on this machine): follows Android's own LocationManager instead of the fused provider.
// High-accuracy requests listen to the GPS and network providers, others to the network provider
// (falling back to GPS); each fix is passed on as a one-location LocationResult on the given looper.
// Robolectric tests can feed fixes through ShadowLocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class FusedLocationProviderClient {
    /** The Android listener standing for each registered callback, shared by all clients. */
    private static final Map<LocationCallback, Registration> REGISTRATIONS =
            Collections.synchronizedMap(new WeakHashMap<LocationCallback, Registration>());

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        this.locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Starts passing fixes to the callback (replacing its earlier registration). Fails with a
     * SecurityException when the app lacks the location permission.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeRegistration(callback);
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        Registration registration = new Registration(locationManager, callback);
        try {
            for (String provider : providersFor(request)) {
                // Only the fastest interval reaches LocationManager as its minimum time; the
                // request's interval and waitForAccurateLocation go unused here, while the fused
                // provider paces updates by the interval.
                locationManager.requestLocationUpdates(
                        provider, request.getFastestInterval(), 0f, registration, looper);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            registration.stop();
            return Tasks.forException(e);
        }
        REGISTRATIONS.put(callback, registration);
        return Tasks.forResult(null);
    }

    /** Stops passing fixes to the callback; nothing happens if it was not registered. */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        removeRegistration(callback);
        return Tasks.forResult(null);
    }

    private static void removeRegistration(LocationCallback callback) {
        Registration old = REGISTRATIONS.remove(callback);
        if (old != null) {
            old.stop();
        }
    }

    private List<String> providersFor(LocationRequest request) {
        List<String> existing = locationManager.getAllProviders();
        List<String> wanted = new ArrayList<>();
        if (request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            wanted.add(LocationManager.GPS_PROVIDER);
            wanted.add(LocationManager.NETWORK_PROVIDER);
        } else {
            wanted.add(LocationManager.NETWORK_PROVIDER);
            if (!existing.contains(LocationManager.NETWORK_PROVIDER)) {
                wanted.add(LocationManager.GPS_PROVIDER);
            }
        }
        wanted.retainAll(existing);
        return wanted;
    }

    private static final class Registration implements LocationListener {
        private final LocationManager locationManager;
        private final LocationCallback callback;
        private volatile boolean active = true;

        Registration(LocationManager locationManager, LocationCallback callback) {
            this.locationManager = locationManager;
            this.callback = callback;
        }

        void stop() {
            active = false;
            locationManager.removeUpdates(this);
        }

        @Override
        public void onLocationChanged(Location location) {
            if (active) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
