/*
 * Click handler for the location button. It returns quietly when the button has no map, throws
 * NullPointerException when the map's h field is null, and otherwise has no effect.
 */
package app.map.controls;

import android.view.View;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.widget.LocationButtonView;

public class LocationButtonListener implements View.OnClickListener {
    public final LocationButtonView locationButtonView;

    public LocationButtonListener(LocationButtonView locationButtonView) {
        this.locationButtonView = locationButtonView;
    }

    @Override
    public void onClick(View view) {
        NaverMap map = locationButtonView.getMap();
        if (map == null) {
            return;
        }
        if (map.h == null) {
            throw new NullPointerException();
        }
    }
}
