// Stand-in for the Naver Map SDK (not served by any registry here): the indoor floor picker, an
// empty FrameLayout that remembers the map it serves; no indoor data exists here, so it shows nothing.
package com.naver.maps.map.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.naver.maps.map.NaverMap;

public class IndoorLevelPickerView extends FrameLayout {
    private NaverMap map;

    public IndoorLevelPickerView(Context context) {
        super(context);
    }

    public NaverMap getMap() {
        return map;
    }

    public void setMap(NaverMap map) {
        this.map = map;
    }
}
