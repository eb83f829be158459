// Stand-in for the Naver Map SDK (not served by any registry here): keeps the camera, content
// padding, listeners, map type, layer groups, UI settings and location overlay the app sets, and
// answers the camera and visible bounds with plain Web Mercator math over the host view's size.
// Draws nothing; camera moves are applied at once and reported to the change and idle listeners.
package com.naver.maps.map;

import android.graphics.PointF;
import android.view.View;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.overlay.LocationOverlay;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class NaverMap {
    /** Seoul City Hall at zoom 14, used when the options give no camera. */
    public static final CameraPosition DEFAULT_CAMERA_POSITION =
            new CameraPosition(new LatLng(37.5666102, 126.9783881), 14.0, 0.0, 0.0);

    private static final double MIN_ZOOM = 0.0;
    private static final double MAX_ZOOM = 21.0;
    private static final double MAX_TILT = 60.0;
    private static final double MAX_LATITUDE = 85.05112878;
    /** Width of the whole world in dp at zoom 0. */
    private static final double TILE_SIZE_DP = 256.0;

    /**
     * Only Basic here; the SDK also has Navi, Satellite, Hybrid, Terrain and None.
     */
    public enum MapType {
        Basic
    }

    public interface OnMapClickListener {
        void onMapClick(PointF point, LatLng coord);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(int reason, boolean animated);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final View view;
    private final UiSettings uiSettings;
    private final LocationOverlay locationOverlay;
    private final List<OnCameraChangeListener> cameraChangeListeners = new ArrayList<>();
    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    private final Set<String> enabledLayerGroups = new HashSet<>();
    private final int[] contentPadding = new int[4];

    private CameraPosition cameraPosition;
    private MapType mapType;
    private boolean indoorEnabled;
    private OnMapClickListener onMapClickListener;

    NaverMap(View view, NaverMapOptions options) {
        this.view = view;
        this.uiSettings = new UiSettings(options);
        this.mapType = options.getMapType();
        this.indoorEnabled = options.isIndoorEnabled();
        this.enabledLayerGroups.addAll(options.getEnabledLayerGroups());
        int[] padding = options.getContentPadding();
        System.arraycopy(padding, 0, contentPadding, 0, 4);
        CameraPosition camera = options.getCamera();
        this.cameraPosition = clamp(camera != null ? camera : DEFAULT_CAMERA_POSITION);
        this.locationOverlay = new LocationOverlay();
        this.locationOverlay.setMap(this);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Applies the update at once, then reports the change and the idle camera. */
    public void moveCamera(CameraUpdate update) {
        cameraPosition = clamp(update.resolve(this));
        int reason = update.getReason();
        boolean animated = update.isAnimated();
        for (OnCameraChangeListener listener : new ArrayList<>(cameraChangeListeners)) {
            listener.onCameraChange(reason, animated);
        }
        for (OnCameraIdleListener listener : new ArrayList<>(cameraIdleListeners)) {
            listener.onCameraIdle();
        }
    }

    /** Camera moves complete at once here, so no transition is ever left to cancel. */
    public void cancelTransitions() {
    }

    /** Padding in px; the camera target sits at the centre of the area inside it. */
    public void setContentPadding(int left, int top, int right, int bottom) {
        contentPadding[0] = left;
        contentPadding[1] = top;
        contentPadding[2] = right;
        contentPadding[3] = bottom;
    }

    public int[] getContentPadding() {
        return contentPadding.clone();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public OnMapClickListener getOnMapClickListener() {
        return onMapClickListener;
    }

    /**
     * This stub has no way to remove a listener, unlike the SDK's removeOnCameraChangeListener.
     */
    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListeners.add(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public LocationOverlay getLocationOverlay() {
        return locationOverlay;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Map type, indoor mode and layer groups come only from the options here; the SDK also has
     * setters for them, such as setMapType, setIndoorEnabled and setLayerGroupEnabled.
     */
    public MapType getMapType() {
        return mapType;
    }

    public boolean isIndoorEnabled() {
        return indoorEnabled;
    }

    public boolean isLayerGroupEnabled(String group) {
        return enabledLayerGroups.contains(group);
    }

    /**
     * The area shown inside the content padding, as the smallest bounds around its four corners
     * (tilt is not modelled). With no laid-out view it shrinks to the camera target.
     */
    public LatLngBounds getContentBounds() {
        int w = view.getWidth();
        int h = view.getHeight();
        float left = contentPadding[0];
        float top = contentPadding[1];
        float right = Math.max(left, w - contentPadding[2]);
        float bottom = Math.max(top, h - contentPadding[3]);
        List<LatLng> corners = new ArrayList<>(4);
        corners.add(fromScreen(left, top));
        corners.add(fromScreen(right, top));
        corners.add(fromScreen(left, bottom));
        corners.add(fromScreen(right, bottom));
        return LatLngBounds.from(corners);
    }

    /**
     * The position that shows the bounds inside the content area less padding px on each side,
     * north up and untilted. Without a laid-out view only the centre moves.
     */
    CameraPosition fitting(LatLngBounds bounds, int padding) {
        LatLng sw = bounds.getSouthWest();
        LatLng ne = bounds.getNorthEast();
        double x0 = mercatorX(sw.longitude);
        double x1 = mercatorX(ne.longitude);
        double y0 = mercatorY(ne.latitude);
        double y1 = mercatorY(sw.latitude);
        LatLng center = new LatLng(latitudeOf((y0 + y1) / 2), longitudeOf((x0 + x1) / 2));

        double width = view.getWidth() - contentPadding[0] - contentPadding[2] - 2.0 * padding;
        double height = view.getHeight() - contentPadding[1] - contentPadding[3] - 2.0 * padding;
        double zoom = cameraPosition.zoom;
        if (width > 0 && height > 0) {
            double unit = TILE_SIZE_DP * density();
            double zoomX = x1 > x0 ? log2(width / ((x1 - x0) * unit)) : MAX_ZOOM;
            double zoomY = y1 > y0 ? log2(height / ((y1 - y0) * unit)) : MAX_ZOOM;
            zoom = Math.min(zoomX, zoomY);
        }
        return new CameraPosition(center, zoom, 0.0, 0.0);
    }

    /** The coordinate under a view pixel, for a north-up view rotated by the camera bearing. */
    private LatLng fromScreen(float px, float py) {
        float centerX = contentPadding[0]
                + (view.getWidth() - contentPadding[0] - contentPadding[2]) / 2f;
        float centerY = contentPadding[1]
                + (view.getHeight() - contentPadding[1] - contentPadding[3]) / 2f;
        double dx = px - centerX;
        double dy = py - centerY;
        double b = Math.toRadians(cameraPosition.bearing);
        double wx = dx * Math.cos(b) - dy * Math.sin(b);
        double wy = dx * Math.sin(b) + dy * Math.cos(b);
        double scale = TILE_SIZE_DP * density() * Math.pow(2, cameraPosition.zoom);
        double x = mercatorX(cameraPosition.target.longitude) + wx / scale;
        double y = mercatorY(cameraPosition.target.latitude) + wy / scale;
        return new LatLng(latitudeOf(y), longitudeOf(x));
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    private static CameraPosition clamp(CameraPosition p) {
        double zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, p.zoom));
        double tilt = Math.max(0.0, Math.min(MAX_TILT, p.tilt));
        double bearing = p.bearing % 360.0;
        if (bearing < 0) bearing += 360.0;
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, p.target.latitude));
        LatLng target = lat == p.target.latitude ? p.target : new LatLng(lat, p.target.longitude);
        return new CameraPosition(target, zoom, tilt, bearing);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1.0 - Math.log(Math.tan(lat) + 1.0 / Math.cos(lat)) / Math.PI) / 2.0;
    }

    private static double longitudeOf(double x) {
        return x * 360.0 - 180.0;
    }

    private static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y))));
    }
}
