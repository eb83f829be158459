// Stand-in for the Naver Map SDK (not served by any registry here): one camera move, resolved by
// NaverMap.moveCamera against the map's size and padding with plain Web Mercator math.
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;

/**
 * Only scrollTo, fitBounds and withParams here; the SDK also builds zoom and scroll-and-zoom
 * updates and accepts finish and cancel callbacks.
 */
public class CameraUpdate {
    public static final int REASON_DEVELOPER = 0;
    public static final int REASON_GESTURE = -1;
    public static final int REASON_CONTROL = -2;
    public static final int REASON_LOCATION = -3;

    private final LatLng target;
    private final LatLngBounds bounds;
    private final int boundsPadding;
    private final CameraUpdateParams params;

    private CameraAnimation animation = CameraAnimation.None;
    private long duration = -1;
    private int reason = REASON_DEVELOPER;

    private CameraUpdate(LatLng target, LatLngBounds bounds, int boundsPadding, CameraUpdateParams params) {
        this.target = target;
        this.bounds = bounds;
        this.boundsPadding = boundsPadding;
        this.params = params;
    }

    /** Moves the target; zoom, tilt and bearing stay. */
    public static CameraUpdate scrollTo(LatLng target) {
        return new CameraUpdate(target, null, 0, null);
    }

    /** Shows the whole bounds with padding (px) on each side, north up and untilted. */
    public static CameraUpdate fitBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, bounds, padding, null);
    }

    public static CameraUpdate withParams(CameraUpdateParams params) {
        return new CameraUpdate(null, null, 0, params);
    }

    public CameraUpdate animate(CameraAnimation animation) {
        return animate(animation, -1);
    }

    /** A duration of -1 means the default one. */
    public CameraUpdate animate(CameraAnimation animation, long durationMs) {
        this.animation = animation;
        this.duration = durationMs;
        return this;
    }

    public CameraUpdate reason(int reason) {
        this.reason = reason;
        return this;
    }

    int getReason() {
        return reason;
    }

    boolean isAnimated() {
        return animation != CameraAnimation.None && duration != 0;
    }

    /** The camera position this update leads to from the map's current one. */
    CameraPosition resolve(NaverMap map) {
        CameraPosition current = map.getCameraPosition();
        if (target != null) {
            return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
        }
        if (params != null) {
            return params.applyTo(current);
        }
        return map.fitting(bounds, boundsPadding);
    }
}
