package app.map.view;

import android.graphics.PointF;

import com.naver.maps.map.NaverMap;

public final class CompassController {
    public final MapControlsPadding controlsPadding;
    public final NaverMap map;
    public ResetBearingTask resetTask;

    public CompassController(NaverMap naverMap, MapControlsPadding mapControlsPadding) {
        this.map = naverMap;
        this.controlsPadding = mapControlsPadding;
    }

    /**
     * Does nothing once cancelled. It clears resetTask after running so a new task can be
     * scheduled.
     */
    public class ResetBearingTask implements Runnable {
        public boolean cancelled = false;

        public ResetBearingTask() {
        }

        @Override
        public void run() {
            if (this.cancelled) {
                return;
            }
            CompassController compassController = CompassController.this;
            PointF pointF = new PointF(compassController.map.k() / 2, compassController.map.i() / 2);
            NaverMap naverMap = compassController.map;
            CameraUpdate zoomOut = CameraUpdate.zoomOut();
            // The pixel pivot takes precedence, and clearing pivot leaves it as the only pivot
            // used.
            zoomOut.screenPivot = pointF;
            zoomOut.pivot = null;
            naverMap.n(zoomOut);
            CompassController.this.resetTask = null;
        }
    }
}
