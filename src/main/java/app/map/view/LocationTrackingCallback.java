/*
 * Listens for camera changes for a LocationTracker.
 */
package app.map.view;

import com.naver.maps.map.NaverMap;

public class LocationTrackingCallback implements NaverMap.OnCameraChangeListener {
    public final LocationTracker controller;

    public LocationTrackingCallback(LocationTracker loc) {
        this.controller = loc;
    }

    @Override
    public void onCameraChange(int reason, boolean animated) {
        // Reason -3 is ignored, and so is a tracker whose mode is None. For any other reason with
        // an active mode, the callback only checks that map.h is set.
        if (reason != -3) {
            LocationTracker tracker = this.controller;
            if (tracker.mode != LocationTrackingMode.None) {
                if (tracker.map.h == null) {
                    throw null;
                }
                return;
            }
        }
    }
}
