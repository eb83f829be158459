/*
 * Builds a map view that holds a rendering surface, a native map view and the control overlay,
 * then connects input and saved state to the NaverMap. The constructor picks a TextureView or GL
 * surface renderer from MapOptions and creates the NativeMapView. The static initialize must run
 * after that: it creates the NaverMap, gesture and key handlers, and applies either MapOptions or
 * a saved Bundle. saveState writes the Bundle keys that initialize reads back, so the two must
 * change together. Wheel, D-pad, trackball and touch events become camera updates on the map, and
 * setFpsLimit resets the renderer's frame interval.
 */
package app.map.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.MapControlsView;
import com.naver.maps.map.NativeMapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.renderer.MapRenderer;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import app.map.view.config.MapInitializer;
import app.map.view.config.environment.EnvironmentMonitor;
import util.ViewUtils;

/**
 * Displays a navermap.
 */
public class MapView extends FrameLayout {
    /**
     * Settings used by initialize when no saved Bundle is present. Never null after construction,
     * because a null argument is replaced by defaults read with no attribute set.
     */
    public final MapOptions options;
    public View renderView;
    public NativeMapView nativeView;
    public NaverMapHolder mapHolder;
    public NaverMap map;
    /**
     * When non-null, initialize restores camera, control, style, indoor and layer settings from
     * this Bundle instead of from options.
     */
    public Bundle savedState;
    /**
     * If set, saveState copies it into the outgoing Bundle as is and clears it, and takes no
     * snapshot of the live map.
     */
    public Bundle pendingState;
    /**
     * initialize runs these once, after the map is configured, and then clears the list. Because
     * the list is copy-on-write, callbacks added during that loop are not run by it and are
     * removed by the clear.
     */
    public final List<MapReadyCallback> mapReadyCallbacks = new CopyOnWriteArrayList<>();
    public MapControlsView controlsView;
    public MapRenderer renderer;
    public GestureHandler touchHandler;
    public MapKeyHandler keyHandler;
    /**
     * Kept so that saveState can write it under MapView01 and so that the task queued by
     * setFpsLimit reads the latest value.
     */
    public int fpsLimit;

    public MapView(Context context, MapOptions options) {
        super(context);
        // A null options argument falls back to defaults built from an empty attribute set.
        if (options == null) {
            options = MapOptions.fromAttributes(context, null);
        }
        this.options = options;
        // In the layout editor construction stops here and leaves renderView, nativeView and
        // renderer null. initialize and onSizeChanged check for that and do nothing.
        if (isInEditMode()) {
            return;
        }
        MapInitializer.initialize(context);

        // Inflating first provides controlsView, which initialize later binds to the map.
        inflate(context, MapLayouts.navermap_map_view, this);
        controlsView = findViewById(MapViewIds.navermap_map_controls);
        setContentDescription(context.getString(MapStrings.navermap_map));
        setWillNotDraw(false);

        // Both branches produce a MapRenderer for the native view and a View to insert. Only the
        // texture path passes the translucent-surface flag, and only the GL path passes the
        // z-order and EGL-context flags.
        if (options.useTextureView) {
            final TextureView textureView = new TextureView(getContext());
            renderer = new MapTextureView(this, getContext(), textureView,
                    options.localTypefaceFactoryClass,
                    options.cjkLocalGlyphRasterizationEnabled,
                    options.translucentTextureSurface);
            renderView = textureView;
        } else {
            MapGlSurfaceView surfaceView = new MapGlSurfaceView(this, getContext());
            renderer = new MapGlView(this, getContext(), surfaceView, options.localTypefaceFactoryClass,
                    options.cjkLocalGlyphRasterizationEnabled, options.zOrderMediaOverlay,
                    options.preserveEGLContextOnPause, surfaceView);
            renderView = surfaceView;
        }
        // Index 0 puts the render view first in child order, so it is drawn beneath the inflated
        // controls.
        addView(renderView, 0);

        // Worked example: a limit of 60 gives 1000 / 60 = 16 with integer division. A negative
        // limit is treated the same as 0.
        fpsLimit = options.fpsLimit;
        // Minimum frame interval in milliseconds; 0 means unlimited
        renderer.d = fpsLimit <= 0 ? 0L : 1000 / fpsLimit;
        // Created last because it takes the renderer that was built above.
        nativeView = new NativeMapView(this, renderer, options.locale);
    }

    /**
     * Must be called after the constructor. It returns early in edit mode, where there is no
     * render or native view, and when a map already exists, so repeated calls do nothing. It
     * creates the map and its handlers, applies either options or savedState, and then notifies
     * the ready callbacks.
     */
    public static void initialize(MapView mapView) {
        if (mapView.renderView == null || mapView.nativeView == null || mapView.map != null) {
            return;
        }

        Context context = mapView.getContext();
        // The map, gesture handler, holder and key handler are created before any settings are
        // applied, because the later blocks read map sub-objects such as map.e and map.c_3.
        mapView.map = new NaverMap(context, mapView.nativeView, mapView.controlsView);
        mapView.touchHandler = new GestureHandler(context, mapView.nativeView, mapView.map);
        mapView.mapHolder = new NaverMapHolder(mapView.map);
        mapView.keyHandler = new MapKeyHandler(mapView.map, mapView.map.c_3);

        // Must come before the widget setup below, which hands controls.k to each enabled widget.
        mapView.controlsView.k = mapView.map;
        // These flags let the view receive the touch, key and trackball events handled further
        // down.
        mapView.setClickable(true);
        mapView.setLongClickable(true);
        mapView.setFocusable(true);
        mapView.setFocusableInTouchMode(true);
        mapView.requestDisallowInterceptTouchEvent(true);

        mapView.nativeView.r(EnvironmentMonitor.getInstance(context).getState());

        // On a fresh start the settings come from MapOptions. Otherwise the else branch restores
        // them from savedState.
        if (mapView.savedState == null) {
            CameraController cameraController = mapView.map.e;
            MapOptions options = mapView.options;

            {
                if (cameraController == null) throw null;

                CameraPosition position = options.cameraPosition;
                // A missing position, or one whose target fails target.a(), falls back to
                // NaverMap.DEFAULT_CAMERA_POSITION.
                if (position == null || !position.target.a()) {
                    position = NaverMap.DEFAULT_CAMERA_POSITION;
                }
                mapView.map.p(position);
                cameraController.nativeMapView.m(options.extent);
                // Zoom limits are clamped to 0..21. For example, a maxZoom of 25 becomes 21 and a
                // minZoom of -1 becomes 0.
                cameraController.nativeMapView.g(ViewUtils.clamp(options.minZoom, 0, 21));
                cameraController.nativeMapView.t(ViewUtils.clamp(options.maxZoom, 0, 21));
                // contentPadding must hold at least four entries; they are passed to map.q in
                // array order.
                int[] padding = options.contentPadding;
                mapView.map.q(padding[0], padding[1], padding[2], padding[3]);
                cameraController.animationDuration = options.cameraAnimationDuration;
            }
            {
                MapControlsPadding controller = mapView.map.c_3;
                if (controller == null) throw null;

                // A negative pickTolerance means the default of 2 times controller.density,
                // rounded, so a density of 2.75 gives 6.
                controller.pickTolerance = options.pickTolerance < 0
                        ? Math.round(2 * controller.density)
                        : options.pickTolerance;

                controller.scrollGesturesEnabled = options.scrollGesturesEnabled;
                controller.zoomGesturesEnabled = options.zoomGesturesEnabled;
                controller.tiltGesturesEnabled = options.tiltGesturesEnabled;
                controller.rotateGesturesEnabled = options.rotateGesturesEnabled;
                controller.stopGesturesEnabled = options.stopGesturesEnabled;

                controller.scrollGesturesFriction = options.scrollGesturesFriction;
                controller.zoomGesturesFriction = options.zoomGesturesFriction;
                controller.rotateGesturesFriction = options.rotateGesturesFriction;

                // Each widget receives controls.k (the map set earlier) when its flag is on and
                // null when it is off. The flag is also stored on controller so that saveState can
                // read it back.
                MapControlsView controls = controller.controlsView;
                controller.compassEnabled = options.compassEnabled;
                controls.c.setMap(controller.compassEnabled ? controls.k : null);
                controller.scaleBarEnabled = options.scaleBarEnabled;
                controls.f.setMap(controller.scaleBarEnabled ? controls.k : null);
                controller.zoomControlEnabled = options.zoomControlEnabled;
                controls.g.setMap(controller.zoomControlEnabled ? controls.k : null);
                controller.indoorLevelPickerEnabled = options.indoorLevelPickerEnabled;
                controls.i.setMap(controller.indoorLevelPickerEnabled ? controls.k : null);
                controller.locationButtonEnabled = options.locationButtonEnabled;
                controls.h.setMap(controller.locationButtonEnabled ? controls.k : null);

                controller.logoEnabled = options.logoEnabled;
                controls.j.setMap(controller.logoEnabled ? controls.k : null);
                controller.logoClickEnabled = options.logoClickEnabled;
                controls.j.setClickable(controller.logoClickEnabled);
                // A gravity of 0 keeps the layout's own logo gravity, and a null logoMargin keeps
                // the current margins.
                if (options.logoGravity != 0) {
                    LayoutParams params = (LayoutParams) controls.j.getLayoutParams();
                    params.gravity = options.logoGravity;
                    controls.j.setLayoutParams(params);
                }
                if (options.logoMargin != null) {
                    int[] logoMargin = options.logoMargin;
                    controller.setMargins(logoMargin[0], logoMargin[1], logoMargin[2], logoMargin[3]);
                }
            }
            {
                MapStyleState state = mapView.map.f;

                if (state == null) throw null;

                // The style comes from mapId, and any style URL is cleared before state.map.f() is
                // called.
                state.style = options.mapId;
                state.styleUrl = null;
                state.map.f();
            }
            {
                IndoorManager manager = mapView.map.g;
                if (manager == null) throw null;

                manager.setEnabled(options.indoorEnabled);
            }
            {
                NaverMap map = mapView.map;

                // The enum name is lowercased with Locale.ENGLISH so the string does not depend on
                // the device locale, for example the dotless i of Turkish. Each setter on map.b_3
                // in this block is followed by map.g().
                map.b_3.A(options.mapType.name().toLowerCase(Locale.ENGLISH));
                map.g();

                // Every listed layer group is switched on; groups not in the list are not touched
                // here.
                for (String id : options.enabledLayerGroups) {
                    map.r(id, true);
                }
                // map.f() runs only when the lite-mode flag actually changes.
                if (map.l != options.liteModeEnabled) {
                    map.l = options.liteModeEnabled;
                    map.f();
                }

                map.b_3.x(options.nightModeEnabled);
                map.g();

                map.b_3.h(options.buildingHeight);
                map.g();

                map.b_3.u(options.lightness);
                map.g();

                map.b_3.y(options.symbolScale);
                map.g();

                map.b_3.D(options.symbolPerspectiveRatio);
                map.g();

                // A negative radius means the default of 55 times map.b_3.b_3, rounded; a value of
                // 2.0 gives 110.
                int indoorFocusRadius = options.indoorFocusRadius < 0
                        ? Math.round(55 * map.b_3.b_3)
                        : options.indoorFocusRadius;
                map.b_3.H(indoorFocusRadius);
                map.g();

                // The colour is kept in map.n as well as passed to map.b_3, because saveState
                // reads it back from map.n under NaverMap08.
                map.n = options.backgroundColor;
                map.b_3.z(options.backgroundColor);
                map.g();
            }
            {
                int backgroundImage = options.backgroundImage;
                // In the same way, map.m_3 keeps the value that saveState writes under NaverMap09.
                mapView.map.m_3 = backgroundImage;
                mapView.map.b_3.E(backgroundImage);
                mapView.map.g();
            }
        } else {
            // Restore path: the keys mirror those written by saveState. Bundle getters return 0,
            // false or null for a missing key, and those defaults are applied as they come unless
            // a null check is shown.
            Bundle savedState = mapView.savedState;
            {
                CameraController cameraController = mapView.map.e;
                if (cameraController == null) throw null;

                // Without a saved Transform00 the current camera position is left unchanged.
                CameraPosition position = savedState.getParcelable("Transform00");
                if (position != null) {
                    mapView.map.p(position);
                }

                // Bounds are applied even when null, and absent zoom limits read as 0.0 before
                // clamping to 0..21.
                LatLngBounds bounds = savedState.getParcelable("Transform01");
                cameraController.nativeMapView.m(bounds);
                cameraController.nativeMapView.g(ViewUtils.clamp(savedState.getDouble("Transform02"), 0, 21));
                cameraController.nativeMapView.t(ViewUtils.clamp(savedState.getDouble("Transform03"), 0, 21));
                // Padding is applied only when the array is present.
                int[] padding = savedState.getIntArray("Transform04");
                if (padding != null) {
                    mapView.map.q(padding[0], padding[1], padding[2], padding[3]);
                }
                cameraController.animationDuration = savedState.getInt("Transform05");
            }
            {
                MapControlsPadding controller = mapView.map.c_3;
                if (controller == null) throw null;

                // No default is computed here, so a missing UiSettings00 restores a pick tolerance
                // of 0, unlike the options branch.
                controller.pickTolerance = savedState.getInt("UiSettings00");

                controller.scrollGesturesEnabled = savedState.getBoolean("UiSettings01");
                controller.zoomGesturesEnabled = savedState.getBoolean("UiSettings02");
                controller.tiltGesturesEnabled = savedState.getBoolean("UiSettings03");
                controller.rotateGesturesEnabled = savedState.getBoolean("UiSettings04");
                controller.stopGesturesEnabled = savedState.getBoolean("UiSettings05");

                controller.scrollGesturesFriction = savedState.getFloat("UiSettings06");
                controller.zoomGesturesFriction = savedState.getFloat("UiSettings07");
                controller.rotateGesturesFriction = savedState.getFloat("UiSettings08");

                MapControlsView controls = controller.controlsView;
                controller.compassEnabled = savedState.getBoolean("UiSettings09");
                controls.c.setMap(controller.compassEnabled ? controls.k : null);
                controller.scaleBarEnabled = savedState.getBoolean("UiSettings10");
                controls.f.setMap(controller.scaleBarEnabled ? controls.k : null);
                controller.zoomControlEnabled = savedState.getBoolean("UiSettings11");
                controls.g.setMap(controller.zoomControlEnabled ? controls.k : null);
                controller.indoorLevelPickerEnabled = savedState.getBoolean("UiSettings12");
                controls.i.setMap(controller.indoorLevelPickerEnabled ? controls.k : null);
                controller.locationButtonEnabled = savedState.getBoolean("UiSettings13");
                controls.h.setMap(controller.locationButtonEnabled ? controls.k : null);

                controller.logoEnabled = savedState.getBoolean("UiSettings14");
                controls.j.setMap(controller.logoEnabled ? controls.k : null);
                controller.logoClickEnabled = savedState.getBoolean("UiSettings15");
                controls.j.setClickable(controller.logoClickEnabled);
                {
                    // Unlike the options branch, the saved gravity is applied even when it is 0.
                    int logoGravity = savedState.getInt("UiSettings16");
                    LayoutParams params = (LayoutParams) controls.j.getLayoutParams();
                    params.gravity = logoGravity;
                    controls.j.setLayoutParams(params);
                }
                int[] logoMargin = savedState.getIntArray("UiSettings17");
                if (logoMargin != null) {
                    controller.setMargins(logoMargin[0], logoMargin[1], logoMargin[2], logoMargin[3]);
                }
            }
            {
                MapStyleState state = mapView.map.f;

                if (state == null) throw null;

                // Style00 is null if absent; styleUrl is reset to null as in the options branch.
                state.style = savedState.getString("Style00");
                state.styleUrl = null;
                state.map.f();
            }
            {
                IndoorManager manager = mapView.map.g;
                if (manager == null) throw null;

                manager.setEnabled(savedState.getBoolean("IndoorMap00"));
            }
            if (mapView.map.h == null) throw null;
            {
                NaverMap map = mapView.map;

                // The mode is assigned directly, so a missing key leaves map.h.mode null.
                LocationTrackingMode trackingMode = (LocationTrackingMode) savedState.getSerializable("LocationTracker00");
                map.h.mode = trackingMode;

                // A missing map type leaves the current type unchanged.
                NaverMap.MapType mapType = (NaverMap.MapType) savedState.getSerializable("NaverMap00");
                if (mapType != null) {
                    map.b_3.A(mapType.name().toLowerCase(Locale.ENGLISH));
                    map.g();
                }
                {
                    // saveState writes map.k_3 under this key, and the cast expects a HashSet. A
                    // missing entry switches on no groups.
                    HashSet<String> enabledLayerGroups = (HashSet<String>) savedState.getSerializable("NaverMap01");
                    if (enabledLayerGroups != null) {
                        for (String id : enabledLayerGroups) {
                            map.r(id, true);
                        }
                    }
                }
                {
                    boolean enabled = savedState.getBoolean("NaverMap02");
                    if (map.l != enabled) {
                        map.l = enabled;
                        map.f();
                    }
                }
                {
                    map.b_3.x(savedState.getBoolean("NaverMap03"));
                    map.g();
                }
                {
                    map.b_3.h(savedState.getFloat("NaverMap04"));
                    map.g();
                }
                {
                    map.b_3.u(savedState.getFloat("NaverMap05"));
                    map.g();
                }
                {
                    map.b_3.y(savedState.getFloat("NaverMap06"));
                    map.g();
                }
                {
                    map.b_3.D(savedState.getFloat("NaverMap07"));
                    map.g();
                }
                {
                    int backgroundColor = savedState.getInt("NaverMap08");
                    map.n = backgroundColor;
                    map.b_3.z(backgroundColor);
                    map.g();
                }
                {
                    int backgroundImage = savedState.getInt("NaverMap09");
                    map.m_3 = backgroundImage;
                    map.b_3.E(backgroundImage);
                    map.g();
                }
            }
        }

        // map.a() runs after all settings are applied and before the ready callbacks see the map.
        mapView.map.a();

        NaverMap map = mapView.map;
        {
            // map.i is placed at the target of map.h(), the same value saveState writes as
            // Transform00, and then linked to the map.
            map.i.setPosition(map.h().target);
            map.i.k(map);
        }
        // Callbacks fire only once the map is fully configured, and clearing afterwards makes each
        // one run once.
        for (MapReadyCallback callback : mapView.mapReadyCallbacks) {
            callback.onMapReady(mapView.map);
        }
        mapView.mapReadyCallbacks.clear();
        {
            CameraController cameraController = map.e;
            // Sets zero duration with no animation before update() is called.
            cameraController.setAnimation(0, false);
            cameraController.update();
        }
        {
            LocationTracker tracker = map.h;
            // The listener is created and registered only if none exists, so the tracker never
            // gets two.
            if (tracker.cameraListener == null) {
                tracker.cameraListener = new LocationTrackingCallback(tracker);
                tracker.map.addOnCameraChangeListener(tracker.cameraListener);
            }
        }
    }

    /**
     * Does nothing before initialize has created the map. mode indexes
     * CameraController.Mode.values(), so an out-of-range value throws
     * ArrayIndexOutOfBoundsException, and 0 selects the first declared constant.
     */
    public void applyPreset(int mode, int duration) {
        if (map == null) {
            return;
        }
        CameraController controller = map.e;

        CameraController.Mode preset = CameraController.Mode.values()[mode];
        controller.setAnimation(duration, preset.animated);
        // Instant presets clear controller.animated. Other presets set it and also mark
        // animationRequested.
        if (preset.instant) {
            controller.animated = false;
        } else {
            controller.animated = true;
            controller.animationRequested = true;
        }
        // The listener field is cleared before onCancel runs, so a cancellation triggered from
        // inside onCancel does not reach the same listener again; cancelAnimation() is then
        // called.
        if (preset.cancelsPending) {
            controller.pendingUpdate = null;
            if (controller.cancelListener != null) {
                CameraUpdate.CancelListener listener = controller.cancelListener;
                controller.cancelListener = null;
                listener.onCancel();
            }
            controller.cancelAnimation();
        }
    }

    /**
     * Writes the map state under keys that initialize reads back. Any change to a key name or
     * value type here must be matched there.
     */
    public void saveState(Bundle outState) {
        // A pending Bundle takes priority: it is copied as is and consumed, so the next call
        // without new pending state snapshots the live map.
        if (pendingState != null) {
            outState.putAll(pendingState);
            pendingState = null;
            return;
        }

        // The frame limit is saved every time, even before the map exists.
        outState.putInt("MapView01", fpsLimit);
        // Map settings are written only when a map exists and map.b_3.g is false, and MapView00 is
        // set in that case.
        if (map != null && !map.b_3.g) {
            outState.putBoolean("MapView00", true);
            {
                CameraController cameraController = map.e;
                if (cameraController == null) throw null;

                outState.putParcelable("Transform00", map.h());
                outState.putParcelable("Transform01", cameraController.nativeMapView.J());
                outState.putDouble("Transform02", cameraController.nativeMapView.K());
                outState.putDouble("Transform03", cameraController.nativeMapView.L());
                outState.putIntArray("Transform04", cameraController.contentPadding);
                outState.putInt("Transform05", cameraController.animationDuration);
            }
            {
                MapControlsPadding controller = map.c_3;

                outState.putInt("UiSettings00", controller.pickTolerance);
                outState.putBoolean("UiSettings01", controller.scrollGesturesEnabled);
                outState.putBoolean("UiSettings02", controller.zoomGesturesEnabled);
                outState.putBoolean("UiSettings03", controller.tiltGesturesEnabled);
                outState.putBoolean("UiSettings04", controller.rotateGesturesEnabled);
                outState.putBoolean("UiSettings05", controller.stopGesturesEnabled);

                outState.putFloat("UiSettings06", controller.scrollGesturesFriction);
                outState.putFloat("UiSettings07", controller.zoomGesturesFriction);
                outState.putFloat("UiSettings08", controller.rotateGesturesFriction);

                outState.putBoolean("UiSettings09", controller.compassEnabled);
                outState.putBoolean("UiSettings10", controller.scaleBarEnabled);
                outState.putBoolean("UiSettings11", controller.zoomControlEnabled);
                outState.putBoolean("UiSettings12", controller.indoorLevelPickerEnabled);
                outState.putBoolean("UiSettings13", controller.locationButtonEnabled);

                outState.putBoolean("UiSettings14", controller.logoEnabled);
                outState.putBoolean("UiSettings15", controller.logoClickEnabled);
                // Gravity and margins are read from the logo view's layout parameters. Margins are
                // stored as left, top, right, bottom, the same index order initialize passes to
                // setMargins.
                outState.putInt("UiSettings16", ((LayoutParams) controller.controlsView.j.getLayoutParams()).gravity);
                {
                    LayoutParams params = (LayoutParams) controller.controlsView.j.getLayoutParams();
                    outState.putIntArray("UiSettings17",
                            new int[]{params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin});
                }
            }
            outState.putString("Style00", map.f.style);
            outState.putBoolean("IndoorMap00", map.g.indoorEnabled);
            outState.putSerializable("LocationTracker00", map.h.mode);
            outState.putSerializable("NaverMap00", map.j());
            // map.k_3 is written as a Serializable and read back in initialize with a HashSet
            // cast.
            outState.putSerializable("NaverMap01", map.k_3);
            outState.putBoolean("NaverMap02", map.l);
            outState.putBoolean("NaverMap03", map.b_3.Q());
            outState.putFloat("NaverMap04", map.b_3.R());
            outState.putFloat("NaverMap05", map.b_3.S());
            outState.putFloat("NaverMap06", map.b_3.T());
            outState.putFloat("NaverMap07", map.b_3.U());
            outState.putInt("NaverMap08", map.n);
            outState.putInt("NaverMap09", map.m_3);
        }

    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        boolean handled = false;
        // 마우스 휠 이벤트 처리
        if (mapHolder != null) {
            NaverMapHolder host = mapHolder;
            if (host == null) throw null;

            boolean acted = false;
            // Only pointer-class sources that send ACTION_SCROLL, such as a mouse wheel, are
            // handled; every other motion event goes to the superclass.
            if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) == InputDevice.SOURCE_CLASS_POINTER
                    && event.getActionMasked() == MotionEvent.ACTION_SCROLL) {

                // The vertical wheel amount becomes the zoom delta around the cursor point, and
                // mapPivot is cleared. For example, a notch reported as 1.0 zooms by 1.0 around
                // (getX, getY).
                float scrollValue = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
                {
                    NaverMap map = host.map;
                    CameraUpdate option = CameraUpdate.zoomBy(scrollValue);
                    option.screenPivot = new PointF(event.getX(), event.getY());
                    option.mapPivot = null;
                    map.n(option);
                }
                acted = true;
            }
            handled = acted;
        }
        return handled || super.onGenericMotionEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyHandler != null) {
            MapKeyHandler controller = keyHandler;
            if (controller == null) {
                throw null;
            }

            // Holding a key pans faster: an offset of 10 for repeat counts 0 to 4, then 50 once
            // the count reaches 5.
            int stride = event.getRepeatCount() >= 5 ? 50 : 10;

            boolean acted = false;
            switch (keyCode) {
                // startTracking lets Android deliver onKeyLongPress for these keys. The zoom
                // itself happens on key up or on long press.
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    event.startTracking();
                    acted = true;
                    break;
                // Each arrow key sends an offset of stride along one axis: up and left are
                // positive, down and right are negative.
                case KeyEvent.KEYCODE_DPAD_UP:
                    controller.map.n(CameraUpdate.pivotTo(new PointF(0, stride)));
                    acted = true;
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    controller.map.n(CameraUpdate.pivotTo(new PointF(0, -stride)));
                    acted = true;
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    controller.map.n(CameraUpdate.pivotTo(new PointF(stride, 0)));
                    acted = true;
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    controller.map.n(CameraUpdate.pivotTo(new PointF(-stride, 0)));
                    acted = true;
                    break;
            }
            handled = acted;
        }
        return handled || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyHandler != null) {
            MapKeyHandler controller = keyHandler;
            if (controller == null) {
                throw null;
            }

            boolean acted = false;
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // A canceled up event, which Android reports after a handled long press, does
                    // not zoom in, so a long press only zooms out. Zooming also requires zoom
                    // gestures to be enabled.
                    if (!event.isCanceled() && controller.controlsPadding.zoomGesturesEnabled) {
                        // The pivot uses half of map.k() and half of map.i(), and the same pivot
                        // is used for long-press zoom out and trackball zoom in.
                        PointF pivot = new PointF(controller.map.k() / 2, controller.map.i() / 2);
                        NaverMap map = controller.map;
                        CameraUpdate option = CameraUpdate.zoomIn();
                        option.screenPivot = pivot;
                        option.mapPivot = null;
                        map.n(option);
                        acted = true;
                    }
                    break;
            }
            handled = acted;
        }
        return handled || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyHandler != null) {
            MapKeyHandler controller = keyHandler;
            if (controller == null) {
                throw null;
            }

            boolean acted = false;
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // A long press on center or Enter zooms out instead, but only when zoom
                    // gestures are enabled.
                    if (controller.controlsPadding.zoomGesturesEnabled) {
                        PointF pivot = new PointF(controller.map.k() / 2, controller.map.i() / 2);
                        NaverMap map = controller.map;
                        CameraUpdate option = CameraUpdate.zoomOut();
                        option.screenPivot = pivot;
                        option.mapPivot = null;
                        map.n(option);
                        acted = true;
                    }
                    break;
            }
            handled = acted;
        }
        return handled || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        boolean handled = false;
        if (keyHandler != null) {
            MapKeyHandler controller = keyHandler;
            if (controller == null) {
                throw null;
            }
            final int action = event.getActionMasked();

            boolean acted = false;
            switch (action) {
                // A press schedules a fresh ZoomOutTask after the system long-press timeout. Any
                // earlier task is cancelled first, so at most one is pending.
                case MotionEvent.ACTION_DOWN:
                    if (controller.zoomOutTask != null) {
                        controller.zoomOutTask.cancelled = true;
                        controller.zoomOutTask = null;
                    }
                    controller.zoomOutTask = controller.new ZoomOutTask();
                    new Handler(Looper.getMainLooper())
                            .postDelayed(controller.zoomOutTask, ViewConfiguration.getLongPressTimeout());
                    acted = true;
                    break;
                // A cancel drops the pending task without zooming.
                case MotionEvent.ACTION_CANCEL:
                    if (controller.zoomOutTask != null) {
                        controller.zoomOutTask.cancelled = true;
                        controller.zoomOutTask = null;
                    }
                    acted = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Trackball motion pans by ten times the reported movement with the sign
                    // flipped: a move of (0.5, -0.2) sends (-5, 2).
                    controller.map.n(
                            CameraUpdate.pivotTo(new PointF(-10 * event.getX(), -10 * event.getY())));
                    acted = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // Zooms in only while zoomOutTask is non-null. The event counts as handled only
                    // when zoom gestures are enabled.
                    if (controller.controlsPadding.zoomGesturesEnabled) {
                        if (controller.zoomOutTask != null) {
                            PointF pivot = new PointF(controller.map.k() / 2, controller.map.i() / 2);
                            NaverMap map = controller.map;
                            CameraUpdate option = CameraUpdate.zoomIn();
                            option.screenPivot = pivot;
                            option.mapPivot = null;
                            map.n(option);
                        }
                        acted = true;
                    }
                    // On every release the task is marked cancelled and cleared, whether or not a
                    // zoom happened.
                    if (controller.zoomOutTask != null) {
                        controller.zoomOutTask.cancelled = true;
                        controller.zoomOutTask = null;
                    }
                    break;
            }
            handled = acted;
        }
        return handled || super.onTrackballEvent(event);
    }

    public int getFpsLimit() {
        return fpsLimit;
    }

    /**
     * Stores the limit at once and defers the renderer change through renderer.queueEvent. The
     * queued task reads the field when it runs, so after several quick calls each task applies the
     * latest value.
     */
    public void setFpsLimit(int fpsLimit) {
        this.fpsLimit = fpsLimit;
        final MapRenderer renderer = this.renderer;
        if (renderer != null) {
            renderer.queueEvent(new Runnable() {
                @Override
                public void run() {
                    int limit = MapView.this.fpsLimit;
                    // Same conversion as in the constructor: 30 gives 33, and 0 or less gives 0.
                    renderer.d = limit <= 0 ? 0L : 1000 / limit;
                }
            });
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        // Skipped in edit mode and whenever the constructor did not create the native view.
        if (!isInEditMode() && nativeView != null) {
            nativeView.j(w, h);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // The gesture handler gets the event first; FrameLayout handles it only if that handler is
        // absent or does not consume it.
        return (touchHandler != null && touchHandler.handleTouch(event)) || super.onTouchEvent(event);
    }
}
