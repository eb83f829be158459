package app.map.view;

import com.naver.maps.map.NaverMap;

/**
 * 맵 객체를 가지고 있는 클래스
 */
public final class NaverMapHolder {
    /**
     * Final, so the holder always refers to the map it was built with.
     */
    public final NaverMap map;

    public NaverMapHolder(NaverMap map) {
        this.map = map;
    }
}
