// Stand-in for the Naver Map SDK (not served by any registry here): the map controls the app turns
// on or off (from NaverMapOptions), kept as state; no control is drawn.
package com.naver.maps.map;

/**
 * Copies the control flags, the logo gravity and the four logo margins from NaverMapOptions when
 * constructed; each setter only changes the stored value, whereas the Naver SDK's setters change
 * the controls shown on the map.
 */
public final class UiSettings {
    private boolean compassEnabled;
    private boolean scaleBarEnabled;
    private boolean zoomControlEnabled;
    private boolean locationButtonEnabled;
    private boolean indoorLevelPickerEnabled;
    private boolean logoClickEnabled;
    private int logoGravity;
    private final int[] logoMargin = new int[4];

    UiSettings(NaverMapOptions options) {
        compassEnabled = options.isCompassEnabled();
        scaleBarEnabled = options.isScaleBarEnabled();
        zoomControlEnabled = options.isZoomControlEnabled();
        locationButtonEnabled = options.isLocationButtonEnabled();
        indoorLevelPickerEnabled = options.isIndoorLevelPickerEnabled();
        logoClickEnabled = options.isLogoClickEnabled();
        logoGravity = options.getLogoGravity();
        System.arraycopy(options.getLogoMargin(), 0, logoMargin, 0, 4);
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isScaleBarEnabled() {
        return scaleBarEnabled;
    }

    public void setScaleBarEnabled(boolean enabled) {
        scaleBarEnabled = enabled;
    }

    public boolean isZoomControlEnabled() {
        return zoomControlEnabled;
    }

    public void setZoomControlEnabled(boolean enabled) {
        zoomControlEnabled = enabled;
    }

    public boolean isLocationButtonEnabled() {
        return locationButtonEnabled;
    }

    public void setLocationButtonEnabled(boolean enabled) {
        locationButtonEnabled = enabled;
    }

    public boolean isIndoorLevelPickerEnabled() {
        return indoorLevelPickerEnabled;
    }

    public void setIndoorLevelPickerEnabled(boolean enabled) {
        indoorLevelPickerEnabled = enabled;
    }

    public boolean isLogoClickEnabled() {
        return logoClickEnabled;
    }

    public void setLogoClickEnabled(boolean enabled) {
        logoClickEnabled = enabled;
    }

    public int getLogoGravity() {
        return logoGravity;
    }

    public void setLogoGravity(int gravity) {
        logoGravity = gravity;
    }

    public int[] getLogoMargin() {
        return logoMargin.clone();
    }

    public void setLogoMargin(int left, int top, int right, int bottom) {
        logoMargin[0] = left;
        logoMargin[1] = top;
        logoMargin[2] = right;
        logoMargin[3] = bottom;
    }
}
