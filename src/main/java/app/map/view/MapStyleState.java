/*
 * Pairs a NaverMap with its chosen style identifier and style URL and a copy-on-write list of
 * change listeners; the constructor keeps only the map.
 */
package app.map.view;

import com.naver.maps.map.NativeMapView;
import com.naver.maps.map.NaverMap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapStyleState {
    public final NaverMap map;
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onChanged();
    }

    public String style;
    public String styleUrl;

    public MapStyleState(NaverMap map, NativeMapView nativeMapView) {
        this.map = map;
    }

}
