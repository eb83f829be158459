// Stand-in for the Naver Map SDK (not served by any registry here): the starting settings of a map
// (camera, map type, layer groups, controls, padding), set fluently, read by MapFragment, and
// carried in the fragment's arguments as a Parcelable.
package com.naver.maps.map;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Only a subset of the SDK's options is here; settings such as the zoom limits, gestures and night
 * mode are missing and cannot be set.
 */
public class NaverMapOptions implements Parcelable {
    private CameraPosition camera;
    private NaverMap.MapType mapType = NaverMap.MapType.Basic;
    private final Set<String> enabledLayerGroups = new HashSet<>(Collections.singleton("building"));
    private int logoGravity = Gravity.NO_GRAVITY;
    private final int[] logoMargin = new int[4];
    private boolean logoClickEnabled = true;
    private boolean zoomControlEnabled = true;
    private boolean locationButtonEnabled = false;
    private boolean indoorEnabled = false;
    private boolean indoorLevelPickerEnabled = true;
    private boolean scaleBarEnabled = true;
    private boolean compassEnabled = true;
    private final int[] contentPadding = new int[4];

    public NaverMapOptions() {
    }

    public NaverMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public CameraPosition getCamera() {
        return camera;
    }

    public NaverMapOptions mapType(NaverMap.MapType mapType) {
        this.mapType = mapType;
        return this;
    }

    public NaverMap.MapType getMapType() {
        return mapType;
    }

    /** Replaces the enabled layer groups with the given ones. */
    public NaverMapOptions enabledLayerGroups(String... groups) {
        enabledLayerGroups.clear();
        Collections.addAll(enabledLayerGroups, groups);
        return this;
    }

    public Set<String> getEnabledLayerGroups() {
        return Collections.unmodifiableSet(enabledLayerGroups);
    }

    public NaverMapOptions logoGravity(int gravity) {
        this.logoGravity = gravity;
        return this;
    }

    public int getLogoGravity() {
        return logoGravity;
    }

    public NaverMapOptions logoMargin(int left, int top, int right, int bottom) {
        logoMargin[0] = left;
        logoMargin[1] = top;
        logoMargin[2] = right;
        logoMargin[3] = bottom;
        return this;
    }

    public int[] getLogoMargin() {
        return logoMargin.clone();
    }

    public NaverMapOptions logoClickEnabled(boolean enabled) {
        this.logoClickEnabled = enabled;
        return this;
    }

    public boolean isLogoClickEnabled() {
        return logoClickEnabled;
    }

    public NaverMapOptions zoomControlEnabled(boolean enabled) {
        this.zoomControlEnabled = enabled;
        return this;
    }

    public boolean isZoomControlEnabled() {
        return zoomControlEnabled;
    }

    public NaverMapOptions locationButtonEnabled(boolean enabled) {
        this.locationButtonEnabled = enabled;
        return this;
    }

    public boolean isLocationButtonEnabled() {
        return locationButtonEnabled;
    }

    public NaverMapOptions indoorEnabled(boolean enabled) {
        this.indoorEnabled = enabled;
        return this;
    }

    public boolean isIndoorEnabled() {
        return indoorEnabled;
    }

    public NaverMapOptions indoorLevelPickerEnabled(boolean enabled) {
        this.indoorLevelPickerEnabled = enabled;
        return this;
    }

    public boolean isIndoorLevelPickerEnabled() {
        return indoorLevelPickerEnabled;
    }

    public NaverMapOptions scaleBarEnabled(boolean enabled) {
        this.scaleBarEnabled = enabled;
        return this;
    }

    public boolean isScaleBarEnabled() {
        return scaleBarEnabled;
    }

    public NaverMapOptions compassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
        return this;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public NaverMapOptions contentPadding(int left, int top, int right, int bottom) {
        contentPadding[0] = left;
        contentPadding[1] = top;
        contentPadding[2] = right;
        contentPadding[3] = bottom;
        return this;
    }

    public int[] getContentPadding() {
        return contentPadding.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(camera, flags);
        dest.writeString(mapType.name());
        dest.writeStringArray(enabledLayerGroups.toArray(new String[0]));
        dest.writeInt(logoGravity);
        dest.writeIntArray(logoMargin);
        dest.writeBooleanArray(new boolean[] {
                logoClickEnabled, zoomControlEnabled, locationButtonEnabled, indoorEnabled,
                indoorLevelPickerEnabled, scaleBarEnabled, compassEnabled});
        dest.writeIntArray(contentPadding);
    }

    public static final Creator<NaverMapOptions> CREATOR = new Creator<NaverMapOptions>() {
        @Override
        public NaverMapOptions createFromParcel(Parcel source) {
            NaverMapOptions o = new NaverMapOptions();
            o.camera = source.readParcelable(CameraPosition.class.getClassLoader());
            o.mapType = NaverMap.MapType.valueOf(source.readString());
            o.enabledLayerGroups(source.createStringArray());
            o.logoGravity = source.readInt();
            source.readIntArray(o.logoMargin);
            boolean[] flags = new boolean[7];
            source.readBooleanArray(flags);
            o.logoClickEnabled = flags[0];
            o.zoomControlEnabled = flags[1];
            o.locationButtonEnabled = flags[2];
            o.indoorEnabled = flags[3];
            o.indoorLevelPickerEnabled = flags[4];
            o.scaleBarEnabled = flags[5];
            o.compassEnabled = flags[6];
            source.readIntArray(o.contentPadding);
            return o;
        }

        @Override
        public NaverMapOptions[] newArray(int size) {
            return new NaverMapOptions[size];
        }
    };
}
