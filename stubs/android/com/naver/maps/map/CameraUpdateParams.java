// Stand-in for the Naver Map SDK (not served by any registry here): a set of camera changes
// (target, bearing, tilt) applied together by CameraUpdate.withParams.
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

/**
 * Only three changes here; the SDK also has zoom changes and relative ones such as zoomBy and
 * rotateBy.
 */
public class CameraUpdateParams {
    private LatLng target;
    private Double bearing;
    private Double tilt;

    public CameraUpdateParams() {
    }

    public CameraUpdateParams scrollTo(LatLng target) {
        this.target = target;
        return this;
    }

    public CameraUpdateParams rotateTo(double bearing) {
        this.bearing = bearing;
        return this;
    }

    public CameraUpdateParams tiltTo(double tilt) {
        this.tilt = tilt;
        return this;
    }

    /** Applies the set changes to the current position; unset parts stay as they are. */
    CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition(
                target != null ? target : current.target,
                current.zoom,
                tilt != null ? tilt : current.tilt,
                bearing != null ? bearing : current.bearing);
    }
}
