// Stand-in for the Naver Map SDK (not served by any registry here): a line through coordinates with
// its width, colour and outline, kept as set; nothing is drawn.
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PathOverlay extends Overlay {
    private List<LatLng> coords = Collections.emptyList();
    private int width;
    private int outlineWidth;
    private int color;
    private int outlineColor;

    public PathOverlay() {
    }

    public List<LatLng> getCoords() {
        return coords;
    }

    public void setCoords(List<LatLng> coords) {
        // Takes any number of coordinates here, even none; the SDK's PathOverlay needs at least
        // two to go on a map.
        this.coords = Collections.unmodifiableList(new ArrayList<>(coords));
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getOutlineWidth() {
        return outlineWidth;
    }

    public void setOutlineWidth(int outlineWidth) {
        this.outlineWidth = outlineWidth;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getOutlineColor() {
        return outlineColor;
    }

    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
    }
}
