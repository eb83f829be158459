/*
 * Collects optional camera changes, using NaN or null to mean "not set". Each setter sets one of
 * an absolute value or its delta and clears the other, so the two never conflict.
 */
package app.map.view;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;

public final class CameraUpdateParams {
    public double tilt = Double.NaN;
    public double tiltDelta = Double.NaN;
    public double zoom = Double.NaN;
    public double zoomDelta = Double.NaN;
    public double bearing = Double.NaN;
    public double bearingDelta = Double.NaN;
    /**
     * When latLng is set, computeResult uses it in preference to screenPoint.
     */
    public LatLng latLng = null;
    public PointF screenPoint = null;

    public CameraUpdateParams rotateTo(double bearing) {
        this.bearing = bearing;
        this.bearingDelta = Double.NaN;
        return this;
    }

    public CameraUpdateParams tiltTo(double tilt) {
        this.tilt = tilt;
        this.tiltDelta = Double.NaN;
        return this;
    }

    public CameraUpdateParams zoomBy(double delta) {
        this.zoomDelta = delta;
        this.zoom = Double.NaN;
        return this;
    }
}
