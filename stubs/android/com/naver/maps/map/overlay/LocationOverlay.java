// Stand-in for the Naver Map SDK (not served by any registry here): the rider's position mark that
// each map owns (NaverMap.getLocationOverlay()); keeps its position, bearing, circle radius, icons
// and anchors, hidden until made visible. Nothing is drawn.
package com.naver.maps.map.overlay;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;

public final class LocationOverlay extends Overlay {
    private LatLng position;
    private float bearing;
    private int circleRadius;
    /**
     * The icon starts null here; the SDK's location overlay starts with its own default icon.
     */
    private OverlayImage icon;
    private PointF anchor = new PointF(0.5f, 0.5f);
    private OverlayImage subIcon;
    private PointF subAnchor = new PointF(0.5f, 1f);

    /** Made by NaverMap for itself. */
    public LocationOverlay() {
        setVisible(false);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public int getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
    }

    public OverlayImage getIcon() {
        return icon;
    }

    public void setIcon(OverlayImage icon) {
        this.icon = icon;
    }

    public PointF getAnchor() {
        return new PointF(anchor.x, anchor.y);
    }

    public void setAnchor(PointF anchor) {
        this.anchor = new PointF(anchor.x, anchor.y);
    }

    public OverlayImage getSubIcon() {
        return subIcon;
    }

    /** Null removes the sub-icon. */
    public void setSubIcon(OverlayImage subIcon) {
        this.subIcon = subIcon;
    }

    public PointF getSubAnchor() {
        return new PointF(subAnchor.x, subAnchor.y);
    }

    public void setSubAnchor(PointF subAnchor) {
        this.subAnchor = new PointF(subAnchor.x, subAnchor.y);
    }
}
