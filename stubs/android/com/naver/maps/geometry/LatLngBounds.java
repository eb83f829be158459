// Stand-in for the Naver Map SDK (not served by any registry here): the rectangle spanned by a
// south-west and a north-east corner, with the smallest one around a set of points.
package com.naver.maps.geometry;

import java.util.Iterator;

public final class LatLngBounds {
    private final LatLng southWest;
    private final LatLng northEast;

    public LatLngBounds(LatLng southWest, LatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    /** The smallest bounds holding every point; at least one point is required. */
    public static LatLngBounds from(Iterable<LatLng> points) {
        Iterator<LatLng> it = points.iterator();
        if (!it.hasNext()) {
            throw new IllegalArgumentException("no points");
        }
        LatLng first = it.next();
        double south = first.latitude, north = first.latitude;
        double west = first.longitude, east = first.longitude;
        while (it.hasNext()) {
            LatLng p = it.next();
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
            west = Math.min(west, p.longitude);
            east = Math.max(east, p.longitude);
        }
        return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }

    public LatLng getSouthWest() {
        return southWest;
    }

    public LatLng getNorthEast() {
        return northEast;
    }

    /** True when the point lies inside or on the edge of these bounds. */
    public boolean contains(LatLng point) {
        return point.latitude >= southWest.latitude && point.latitude <= northEast.latitude
                && point.longitude >= southWest.longitude && point.longitude <= northEast.longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLngBounds)) return false;
        LatLngBounds other = (LatLngBounds) o;
        return southWest.equals(other.southWest) && northEast.equals(other.northEast);
    }

    @Override
    public int hashCode() {
        return 31 * southWest.hashCode() + northEast.hashCode();
    }

    @Override
    public String toString() {
        return "LatLngBounds{southWest=" + southWest + ", northEast=" + northEast + "}";
    }
}
