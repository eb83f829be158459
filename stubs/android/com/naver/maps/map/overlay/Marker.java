// Stand-in for the Naver Map SDK (not served by any registry here): a pin's position, icon, anchor
// and symbol-collision setting, kept as set; nothing is drawn.
package com.naver.maps.map.overlay;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;

public final class Marker extends Overlay {
    private LatLng position;
    /**
     * Starts null here; the SDK's Marker starts with its default icon, Marker.DEFAULT_ICON.
     */
    private OverlayImage icon;
    private PointF anchor = new PointF(0.5f, 1f);
    private boolean hideCollidedSymbols;

    public Marker() {
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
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

    public boolean isHideCollidedSymbols() {
        return hideCollidedSymbols;
    }

    public void setHideCollidedSymbols(boolean hide) {
        this.hideCollidedSymbols = hide;
    }
}
