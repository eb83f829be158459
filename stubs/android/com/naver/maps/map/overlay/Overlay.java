// Stand-in for the Naver Map SDK (not served by any registry here): what every overlay keeps - the
// map it is on, its tag, visibility, z-indexes and click listener. Nothing is drawn; a click is
// whatever calls getOnClickListener().onClick(overlay).
package com.naver.maps.map.overlay;

import com.naver.maps.map.NaverMap;

public abstract class Overlay {
    public interface OnClickListener {
        /** True when the click was handled and should not reach the map. */
        boolean onClick(Overlay overlay);
    }

    private NaverMap map;
    private Object tag;
    private boolean visible = true;
    private int zIndex;
    /**
     * Starts at 0 for every overlay here; in the SDK each overlay type has its own default global
     * z-index.
     */
    private int globalZIndex;
    private OnClickListener onClickListener;

    Overlay() {
    }

    /** The map this overlay is on, or null when it is on none. */
    public NaverMap getMap() {
        return map;
    }

    /** Puts the overlay on the map; null takes it off. */
    public void setMap(NaverMap map) {
        this.map = map;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public int getGlobalZIndex() {
        return globalZIndex;
    }

    public void setGlobalZIndex(int globalZIndex) {
        this.globalZIndex = globalZIndex;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }
}
