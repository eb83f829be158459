/*
 * Holds the pending ZoomOutTask in zoomOutTask. When run, the task zooms the map out about a
 * screen pivot made from half of map.k() and half of map.i(), then clears the field.
 */
package app.map.view;

import android.graphics.PointF;

import com.naver.maps.map.NaverMap;

public final class MapKeyHandler {
    public final MapControlsPadding controlsPadding;
    public final NaverMap map;
    public ZoomOutTask zoomOutTask;

    public MapKeyHandler(NaverMap naverMap, MapControlsPadding mapControlsPadding) {
        this.map = naverMap;
        this.controlsPadding = mapControlsPadding;
    }

    /**
     * Does nothing once cancelled. It clears zoomOutTask after running so a new task can be
     * scheduled.
     */
    public class ZoomOutTask implements Runnable {
        public boolean cancelled = false;

        public ZoomOutTask() {
        }

        @Override
        public void run() {
            if (this.cancelled) {
                // A cancelled task returns before clearing zoomOutTask, so whoever cancels it must
                // clear or replace the field itself.
                return;
            }
            MapKeyHandler keyHandler = MapKeyHandler.this;
            PointF pointF = new PointF(keyHandler.map.k() / 2, keyHandler.map.i() / 2);
            NaverMap naverMap = keyHandler.map;
            CameraUpdate zoomOut = CameraUpdate.zoomOut();
            // The pixel pivot takes precedence, and clearing pivot leaves it as the only pivot
            // used.
            zoomOut.screenPivot = pointF;
            zoomOut.pivot = null;
            naverMap.n(zoomOut);
            MapKeyHandler.this.zoomOutTask = null;
        }
    }
}
