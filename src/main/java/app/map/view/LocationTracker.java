/*
 * Holds the location tracking state for a map: the mode, which starts at None, an empty
 * TrackingListener, an optional camera listener, and the location listeners in a copy-on-write
 * list.
 */
package app.map.view;

import com.naver.maps.map.NaverMap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationTracker {
    public LocationTrackingMode mode;
    public final NaverMap map;
    public final TrackingListener trackingListener;
    public NaverMap.OnCameraChangeListener cameraListener;
    public final List<NaverMap.OnLocationChangeListener> listeners = new CopyOnWriteArrayList<>();

    public LocationTracker(NaverMap naverMap) {
        TrackingListener loc = new TrackingListener() {
        };
        this.trackingListener = loc;
        this.mode = LocationTrackingMode.None;
        this.map = naverMap;
    }
}
