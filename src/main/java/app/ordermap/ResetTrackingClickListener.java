/*
 * Shows a screen, marks the fragment as not tracking and zeroes the view model's bearing. The
 * camera is moved only when the map exists and is tilted or rotated. With a null map, only the
 * fragment and view model state change.
 */
package app.ordermap;

import android.view.View;

import com.naver.maps.map.NaverMap;
import net.fenvinex.lastmile.riderplus.presentation.common.model.TrackingStatus;

/**
 * Stops tracking and brings the camera's bearing and tilt back to zero.
 */
public final class ResetTrackingClickListener implements View.OnClickListener {
    public final OrderMapFragment owner;
    
    public ResetTrackingClickListener(OrderMapFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View view) {
        owner.getScreenCategory().createScreen().show();
        owner.setTrackingStatus(TrackingStatus.NOT_TRACKING);
        owner.getViewModel().setBearingDegree(0D);
        NaverMap map = owner.getMapController().getMap();
        if (map != null) {
            // The comparison is exact, so even a tiny residual bearing or tilt triggers the eased
            // move. Running transitions are cancelled first so they do not compete with the reset
            // animation.
            if (map.getCameraPosition().bearing != 0D || map.getCameraPosition().tilt != 0D) {
                map.cancelTransitions();
                com.naver.maps.map.CameraUpdateParams params = new com.naver.maps.map.CameraUpdateParams();
                params.rotateTo(0D);
                params.tiltTo(0D);
                com.naver.maps.map.CameraUpdate update = com.naver.maps.map.CameraUpdate.withParams(params);
                update.animate(com.naver.maps.map.CameraAnimation.Easing);
                map.moveCamera(update);
            }
        }
    }
}
