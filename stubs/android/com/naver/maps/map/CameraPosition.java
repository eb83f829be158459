// Stand-in for the Naver Map SDK (not served by any registry here): where the camera looks, kept as given.
package com.naver.maps.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.maps.geometry.LatLng;

public final class CameraPosition implements Parcelable {
    public final LatLng target;
    public final double zoom;
    public final double tilt;
    public final double bearing;

    /**
     * Only the four-argument constructor here; the SDK also has one that takes just a target and a
     * zoom.
     */
    public CameraPosition(LatLng target, double zoom, double tilt, double bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CameraPosition)) return false;
        CameraPosition other = (CameraPosition) o;
        return target.equals(other.target)
                && Double.compare(zoom, other.zoom) == 0
                && Double.compare(tilt, other.tilt) == 0
                && Double.compare(bearing, other.bearing) == 0;
    }

    @Override
    public int hashCode() {
        int result = target.hashCode();
        result = 31 * result + Double.valueOf(zoom).hashCode();
        result = 31 * result + Double.valueOf(tilt).hashCode();
        result = 31 * result + Double.valueOf(bearing).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt
                + ", bearing=" + bearing + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(target.latitude);
        dest.writeDouble(target.longitude);
        dest.writeDouble(zoom);
        dest.writeDouble(tilt);
        dest.writeDouble(bearing);
    }

    public static final Creator<CameraPosition> CREATOR = new Creator<CameraPosition>() {
        @Override
        public CameraPosition createFromParcel(Parcel source) {
            LatLng target = new LatLng(source.readDouble(), source.readDouble());
            return new CameraPosition(target, source.readDouble(), source.readDouble(), source.readDouble());
        }

        @Override
        public CameraPosition[] newArray(int size) {
            return new CameraPosition[size];
        }
    };
}
