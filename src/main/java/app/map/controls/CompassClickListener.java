/*
 * Resets the map camera to zero tilt and zero bearing with an eased animation when the compass is
 * tapped; nothing happens if the compass is not attached to a map.
 */
package app.map.controls;

import android.view.View;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.widget.CompassView;

import com.naver.maps.map.CameraAnimation;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.CameraUpdateParams;

public class CompassClickListener implements View.OnClickListener {
    public final CompassView compassView;

    public CompassClickListener(CompassView compassView) {
        this.compassView = compassView;
    }

    @Override
    public void onClick(View view) {
        NaverMap map = compassView.getMap();
        if (map == null) {
            return;
        }

        CameraUpdateParams params = new CameraUpdateParams();
        // Only tilt and bearing change, so position and zoom stay where they are.
        params.tiltTo(0.0);
        params.rotateTo(0.0);

        CameraUpdate update = CameraUpdate.withParams(params);
        update.animate(CameraAnimation.Easing);
        update.reason(-2);
        map.moveCamera(update);
    }
}
