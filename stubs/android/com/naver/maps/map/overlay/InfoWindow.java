// Stand-in for the Naver Map SDK (not served by any registry here): a window opened on a marker,
// with the adapter that would supply its view and its vertical offset; nothing is drawn (a test can
// ask getAdapter().getView(window) for the view the app would show).
package com.naver.maps.map.overlay;

import android.view.View;

import com.naver.maps.map.NaverMap;

public final class InfoWindow extends Overlay {
    /** Supplies the view shown in the window. */
    public abstract static class ViewAdapter {
        public ViewAdapter() {
        }

        public abstract View getView(InfoWindow infoWindow);
    }

    private ViewAdapter adapter;
    private int offsetY;
    private Marker marker;

    public InfoWindow() {
    }

    public ViewAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ViewAdapter adapter) {
        this.adapter = adapter;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /** Opens the window on the marker, on the marker's map. */
    public void open(Marker marker) {
        this.marker = marker;
        super.setMap(marker.getMap());
    }

    /** The marker the window is open on, or null when it is closed. */
    public Marker getMarker() {
        return marker;
    }

    @Override
    public void setMap(NaverMap map) {
        if (map == null) {
            marker = null;
        }
        super.setMap(map);
    }
}
