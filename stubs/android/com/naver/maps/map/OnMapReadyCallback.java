// Stand-in for the Naver Map SDK (not served by any registry here): told when a map is ready.
package com.naver.maps.map;

public interface OnMapReadyCallback {
    void onMapReady(NaverMap naverMap);
}
