/*
 * Holds the settings a map view starts with: camera, zoom limits, content padding, map style,
 * gestures, on-screen controls, rendering surface and text options. The field initializers are the
 * defaults. fromAttributes builds an instance from layout XML attributes and falls back to those
 * same defaults. The Parcel constructor and writeToParcel carry an instance across a Parcel, so
 * they must read and write the fields in exactly the same order, because a Parcel stores no field
 * names. equals and hashCode compare the fields by value, and arrays by content.
 */
package app.map.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.text.DefaultTypefaceFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;

import app.map.view.text.TypefaceFactory;
import util.ViewUtils;

/**
 * All fields are public and mutable with no validation, so callers can assign any value directly;
 * the two setters only fill the padding and margin arrays in left, top, right, bottom order and
 * return this for chaining.
 */
public final class MapOptions implements Parcelable {
    /**
     * Null unless set; fromAttributes fills it through parseExtent, which yields null for a
     * missing or malformed attribute, so null must be accepted wherever this is read.
     */
    public LatLngBounds extent;
    /**
     * Together with maxZoom, these defaults of 0 and 21 match the fallbacks fromAttributes passes
     * when the zoom attributes are absent.
     */
    public double minZoom = 0.0;
    public double maxZoom = 21.0;

    /**
     * Four entries in left, top, right, bottom order; setContentPadding writes into this existing
     * array rather than replacing it, while an instance read from a Parcel gets whatever array
     * createIntArray rebuilds.
     */
    public int[] contentPadding = new int[4];
    public int cameraAnimationDuration = 200;

    public NaverMap.MapType mapType = NaverMap.MapType.Basic;
    /**
     * Starts as the single group "building"; the declared type is HashSet rather than Set because
     * the Parcel code writes and casts it back as a Serializable HashSet.
     */
    public HashSet<String> enabledLayerGroups = new HashSet<>(Collections.singleton("building"));
    public boolean liteModeEnabled = false;
    public boolean nightModeEnabled = false;
    public float buildingHeight = 1f;
    public float lightness = 0f;
    public float symbolScale = 1f;
    public float symbolPerspectiveRatio = 1f;
    public boolean indoorEnabled = false;
    /**
     * -1 is the default here and for pickTolerance, and it is also the fallback fromAttributes
     * uses when these pixel-size attributes are absent.
     */
    public int indoorFocusRadius = -1;
    /**
     * The default color, also the fallback fromAttributes passes for both background attributes.
     */
    public int backgroundColor = 0xfff3f2f1;
    /**
     * A drawable resource id; fromAttributes replaces it only when a background attribute holds a
     * resource reference.
     */
    public int backgroundImage = NaverMap.DEFAULT_BACKGROUND_DRWABLE_LIGHT;
    public int pickTolerance = -1;

    /**
     * The gesture flags default to true and the frictions to the values below; fromAttributes uses
     * the same numbers as its fallbacks.
     */
    public boolean scrollGesturesEnabled = true;
    public boolean zoomGesturesEnabled = true;
    public boolean tiltGesturesEnabled = true;
    public boolean rotateGesturesEnabled = true;
    public boolean stopGesturesEnabled = true;
    public float scrollGesturesFriction = 0.088f;
    public float zoomGesturesFriction = 0.12375f;
    public float rotateGesturesFriction = 0.19333f;

    public boolean compassEnabled = true;
    public boolean scaleBarEnabled = true;
    public boolean zoomControlEnabled = true;
    public boolean indoorLevelPickerEnabled = true;
    /**
     * The only on-screen control that defaults to off; fromAttributes falls back to false for it
     * as well.
     */
    public boolean locationButtonEnabled = false;
    /**
     * fromAttributes never reads an attribute for this flag, so it keeps true unless assigned
     * directly or read from a Parcel.
     */
    public boolean logoEnabled = true;
    public boolean logoClickEnabled = true;
    public int logoGravity = Gravity.NO_GRAVITY;
    /**
     * Stays null until a margin attribute or setLogoMargin sets it; Arrays.equals and
     * Arrays.hashCode accept null, and the Parcel write and read carry a null array back as null.
     */
    public int[] logoMargin;

    /**
     * Java's default of 0, which is also the fallback fromAttributes passes.
     */
    public int fpsLimit;
    public boolean useTextureView = false;
    public boolean translucentTextureSurface = false;
    public boolean zOrderMediaOverlay = false;
    public boolean preserveEGLContextOnPause = true;

    /**
     * Neither mapId nor locale is read by fromAttributes; both stay null unless assigned directly
     * or restored from a Parcel.
     */
    public String mapId;
    public Locale locale;
    /**
     * fromAttributes replaces this only with a class that is a TypefaceFactory subtype; any other
     * name leaves this default.
     */
    public Class<? extends TypefaceFactory> localTypefaceFactoryClass = DefaultTypefaceFactory.class;
    /**
     * Null unless both latitude and longitude attributes are present in fromAttributes.
     */
    public CameraPosition cameraPosition;

    public boolean cjkLocalGlyphRasterizationEnabled = false;

    /**
     * Leaves every field at its initializer value.
     */
    public MapOptions() {
    }

    /**
     * Restores an instance by reading fields in the same order writeToParcel writes them. A new
     * field needs a read and a write at the same position in both methods, or every later field
     * would receive shifted bytes.
     */
    public MapOptions(Parcel in) {
        mapId = in.readString();
        locale = (Locale) in.readSerializable();
        cameraPosition = in.readParcelable(CameraPosition.class.getClassLoader());
        extent = in.readParcelable(LatLngBounds.class.getClassLoader());
        minZoom = in.readDouble();
        maxZoom = in.readDouble();
        contentPadding = in.createIntArray();
        cameraAnimationDuration = in.readInt();
        int tmpMapType = in.readInt();
        // The stored int is an index into values(), so reordering the enum's constants would
        // change what a stored value means; for example, 0 maps to the first constant, and -1 maps
        // to null.
        mapType = tmpMapType == -1 ? null : NaverMap.MapType.values()[tmpMapType];
        // readSerializable returns Object, so this cast is unchecked and relies on writeToParcel
        // having written a HashSet at this position.
        enabledLayerGroups = (HashSet<String>) in.readSerializable();
        // Each boolean takes one byte; any nonzero byte reads as true.
        liteModeEnabled = in.readByte() != 0;
        nightModeEnabled = in.readByte() != 0;
        buildingHeight = in.readFloat();
        lightness = in.readFloat();
        symbolScale = in.readFloat();
        symbolPerspectiveRatio = in.readFloat();
        indoorEnabled = in.readByte() != 0;
        indoorFocusRadius = in.readInt();
        backgroundColor = in.readInt();
        backgroundImage = in.readInt();
        pickTolerance = in.readInt();
        scrollGesturesEnabled = in.readByte() != 0;
        zoomGesturesEnabled = in.readByte() != 0;
        tiltGesturesEnabled = in.readByte() != 0;
        rotateGesturesEnabled = in.readByte() != 0;
        stopGesturesEnabled = in.readByte() != 0;
        scrollGesturesFriction = in.readFloat();
        zoomGesturesFriction = in.readFloat();
        rotateGesturesFriction = in.readFloat();
        compassEnabled = in.readByte() != 0;
        scaleBarEnabled = in.readByte() != 0;
        zoomControlEnabled = in.readByte() != 0;
        indoorLevelPickerEnabled = in.readByte() != 0;
        locationButtonEnabled = in.readByte() != 0;
        logoEnabled = in.readByte() != 0;
        logoClickEnabled = in.readByte() != 0;
        logoGravity = in.readInt();
        logoMargin = in.createIntArray();
        fpsLimit = in.readInt();
        useTextureView = in.readByte() != 0;
        translucentTextureSurface = in.readByte() != 0;
        zOrderMediaOverlay = in.readByte() != 0;
        preserveEGLContextOnPause = in.readByte() != 0;
        // The Class object was written with writeSerializable and is cast back without a check.
        localTypefaceFactoryClass = (Class<? extends TypefaceFactory>) in.readSerializable();
        cjkLocalGlyphRasterizationEnabled = in.readByte() != 0;
    }

    /**
     * Builds options from a view's XML attributes. Each attribute that is absent falls back to the
     * matching field default. With none of these attributes present, the result equals new
     * MapOptions(), because padding becomes four zeros and logoMargin stays null. logoEnabled,
     * mapId and locale are never read here.
     */
    public static MapOptions fromAttributes(Context context, AttributeSet attrs) {
        MapOptions options = new MapOptions();

        // The TypedArray must be recycled; the finally block does so even when a step below
        // throws, such as valueOf on an unknown map type name.
        TypedArray a = context.obtainStyledAttributes(attrs, LocationChangeAction.NaverMap, 0, 0);

        try {
            float latitude = a.getFloat(LocationChangeAction.NaverMap_navermap_latitude, Float.NaN);
            float longitude = a.getFloat(LocationChangeAction.NaverMap_navermap_longitude, Float.NaN);
            // NaN is the missing-value marker, so the camera is set only when both coordinates are
            // given. For example, latitude 37.5 and longitude 127 with no zoom attribute give a
            // camera at the SDK default camera zoom, with tilt 0 and bearing 0.
            if (!Float.isNaN(latitude) && !Float.isNaN(longitude)) {
                LatLng target = new LatLng(latitude, longitude);
                float zoom =  a.getFloat(LocationChangeAction.NaverMap_navermap_zoom, (float) NaverMap.DEFAULT_CAMERA_POSITION.zoom);
                float tilt =  a.getFloat(LocationChangeAction.NaverMap_navermap_tilt, 0f);
                float bearing =  a.getFloat(LocationChangeAction.NaverMap_navermap_bearing, 0);
                options.cameraPosition = new CameraPosition(target, zoom, tilt, bearing);
            }

            options.extent = parseExtent(a, LocationChangeAction.NaverMap_navermap_extent);

            // getFloat is widened to double, so zoom limits from XML carry only float precision.
            options.minZoom = a.getFloat(LocationChangeAction.NaverMap_navermap_minZoom, 0);
            options.maxZoom = a.getFloat(LocationChangeAction.NaverMap_navermap_maxZoom, 21);

            // -1 means the shorthand attribute is absent, so an explicit 0 still counts as set.
            // For example, 8px gives padding of 8, 8, 8, 8; otherwise each side is read
            // separately, with 0 as its default.
            int contentPadding = a.getDimensionPixelSize(LocationChangeAction.NaverMap_navermap_contentPadding, -1);
            if (contentPadding >= 0) {
                options.setContentPadding(contentPadding, contentPadding, contentPadding, contentPadding);
            } else {
                options.setContentPadding(
                        a.getDimensionPixelSize(LocationChangeAction.NaverMap_navermap_contentPaddingLeft, 0),
                        a.getDimensionPixelSize(LocationChangeAction.NaverMap_navermap_contentPaddingTop, 0),
                        a.getDimensionPixelSize(LocationChangeAction.NaverMap_navermap_contentPaddingRight, 0),
                        a.getDimensionPixelSize(LocationChangeAction.NaverMap_navermap_contentPaddingBottom, 0));
            }

            options.cameraAnimationDuration = a.getInt(LocationChangeAction.NaverMap_navermap_defaultCameraAnimationDuration, 200);

            String mapType = a.getString(LocationChangeAction.NaverMap_navermap_mapType);
            if (mapType != null) {
                // valueOf needs the exact constant name; an unknown name throws
                // IllegalArgumentException out of this method after the finally block recycles the
                // array.
                options.mapType = NaverMap.MapType.valueOf(mapType);
            }

            String enabledLayerGroups = a.getString(LocationChangeAction.NaverMap_navermap_enabledLayerGroups);
            if (enabledLayerGroups != null) {
                // Clearing first makes the attribute replace the default "building" group instead
                // of adding to it. For example, "building|transit" gives the set {building,
                // transit}, and duplicate names collapse into one entry.
                options.enabledLayerGroups.clear();

                Collections.addAll(options.enabledLayerGroups, enabledLayerGroups.split("\\|"));
            }

            options.liteModeEnabled = a.getBoolean(LocationChangeAction.NaverMap_navermap_liteModeEnabled, false);
            options.nightModeEnabled = a.getBoolean(LocationChangeAction.NaverMap_navermap_nightModeEnabled, false);
            options.buildingHeight = a.getFloat(LocationChangeAction.NaverMap_navermap_buildingHeight, 1f);
            options.lightness = a.getFloat(LocationChangeAction.NaverMap_navermap_lightness, 0f);
            options.symbolScale = a.getFloat(LocationChangeAction.NaverMap_navermap_symbolScale, 1f);
            options.symbolPerspectiveRatio = a.getFloat(LocationChangeAction.NaverMap_navermap_symbolPerspectiveRatio, 1f);

            options.indoorEnabled = a.getBoolean(LocationChangeAction.NaverMap_navermap_indoorEnabled, false);
            options.indoorFocusRadius = a.getDimensionPixelSize(LocationChangeAction.NaverMap_navermap_indoorFocusRadius, -1);

            // The combined background attribute may hold a color or a drawable reference. A
            // resource id above 0 marks a reference and sets only backgroundImage; otherwise the
            // value is read as a color and only backgroundColor changes. In both cases the other
            // field keeps its default.
            if (a.hasValue(LocationChangeAction.NaverMap_navermap_background)) {
                int id = a.getResourceId(LocationChangeAction.NaverMap_navermap_background, 0);
                if (id <= 0) {
                    options.backgroundColor = a.getColor(LocationChangeAction.NaverMap_navermap_background, 0xfff3f2f1);
                } else {
                    options.backgroundImage = id;
                }
            } else {
                // Without the combined attribute, the separate color and image attributes are read
                // independently, each with its field default as fallback.
                options.backgroundColor = a.getColor(LocationChangeAction.NaverMap_navermap_backgroundColor, 0xfff3f2f1);
                options.backgroundImage = a.getResourceId(LocationChangeAction.NaverMap_navermap_backgroundImage, NaverMap.DEFAULT_BACKGROUND_DRWABLE_LIGHT);
            }

            options.pickTolerance = a.getDimensionPixelSize(LocationChangeAction.NaverMap_navermap_pickTolerance, -1);

            options.scrollGesturesEnabled = a.getBoolean(LocationChangeAction.NaverMap_navermap_scrollGesturesEnabled, true);
            options.zoomGesturesEnabled = a.getBoolean(LocationChangeAction.NaverMap_navermap_zoomGesturesEnabled, true);
            options.tiltGesturesEnabled = a.getBoolean(LocationChangeAction.NaverMap_navermap_tiltGesturesEnabled, true);
            options.rotateGesturesEnabled = a.getBoolean(LocationChangeAction.NaverMap_navermap_rotateGesturesEnabled, true);
            options.stopGesturesEnabled = a.getBoolean(LocationChangeAction.NaverMap_navermap_stopGesturesEnabled, true);
            options.scrollGesturesFriction = a.getFloat(LocationChangeAction.NaverMap_navermap_scrollGesturesFriction, 0.088f);
            options.zoomGesturesFriction = a.getFloat(LocationChangeAction.NaverMap_navermap_zoomGesturesFriction, 0.12375f);
            options.rotateGesturesFriction = a.getFloat(LocationChangeAction.NaverMap_navermap_rotateGesturesFriction, 0.19333f);

            options.compassEnabled = a.getBoolean(LocationChangeAction.NaverMap_navermap_compassEnabled, true);
            options.scaleBarEnabled = a.getBoolean(LocationChangeAction.NaverMap_navermap_scaleBarEnabled, true);
            options.zoomControlEnabled = a.getBoolean(LocationChangeAction.NaverMap_navermap_zoomControlEnabled, true);
            options.indoorLevelPickerEnabled = a.getBoolean(LocationChangeAction.NaverMap_navermap_indoorLevelPickerEnabled, true);
            options.locationButtonEnabled = a.getBoolean(LocationChangeAction.NaverMap_navermap_locationButtonEnabled, false);

            options.logoClickEnabled = a.getBoolean(LocationChangeAction.NaverMap_navermap_logoClickEnabled, true);
            options.logoGravity = a.getInt(LocationChangeAction.NaverMap_navermap_logoGravity, Gravity.NO_GRAVITY);
            // A uniform margin of 0 or more applies to all four sides. Otherwise -1 marks each
            // absent side; if any side is given, the absent ones are clamped from -1 up to 0. For
            // example, only logoMarginTop=12 gives 0, 12, 0, 0. With no margin attributes,
            // logoMargin stays null.
            int logoMargin = a.getDimensionPixelSize(LocationChangeAction.NaverMap_navermap_logoMargin, -1);
            if (logoMargin >= 0) {
                options.setLogoMargin(logoMargin, logoMargin, logoMargin, logoMargin);
            } else {
                int logoMarginLeft = a.getDimensionPixelSize(LocationChangeAction.NaverMap_navermap_logoMarginLeft, -1);
                int logoMarginTop = a.getDimensionPixelSize(LocationChangeAction.NaverMap_navermap_logoMarginTop, -1);
                int logoMarginRight = a.getDimensionPixelSize(LocationChangeAction.NaverMap_navermap_logoMarginRight, -1);
                int logoMarginBottom = a.getDimensionPixelSize(LocationChangeAction.NaverMap_navermap_logoMarginBottom, -1);
                if (logoMarginLeft >= 0 || logoMarginTop >= 0 || logoMarginRight >= 0 || logoMarginBottom >= 0) {
                    options.setLogoMargin(
                            ViewUtils.clamp(logoMarginLeft, 0, Integer.MAX_VALUE),
                            ViewUtils.clamp(logoMarginTop, 0, Integer.MAX_VALUE),
                            ViewUtils.clamp(logoMarginRight, 0, Integer.MAX_VALUE),
                            ViewUtils.clamp(logoMarginBottom, 0, Integer.MAX_VALUE));
                }
            }

            options.fpsLimit = a.getInt(LocationChangeAction.NaverMap_navermap_fpsLimit, 0);
            options.useTextureView = a.getBoolean(LocationChangeAction.NaverMap_navermap_useTextureView, false);
            options.translucentTextureSurface = a.getBoolean(LocationChangeAction.NaverMap_navermap_translucentTextureSurface, false);
            options.zOrderMediaOverlay = a.getBoolean(LocationChangeAction.NaverMap_navermap_zOrderMediaOverlay, false);
            options.preserveEGLContextOnPause = a.getBoolean(LocationChangeAction.NaverMap_navermap_preserveEGLContextOnPause, true);

            // The name must resolve through Class.forName and be a TypefaceFactory subtype. A
            // class that resolves but is not a subtype is ignored silently, just like a name that
            // fails to resolve.
            String localTypefaceFactoryClassName = a.getString(LocationChangeAction.NaverMap_navermap_localTypefaceFactoryClass);
            if (!TextUtils.isEmpty(localTypefaceFactoryClassName)) {
                try {
                    Class<?> localTypefaceFactoryClass = Class.forName(localTypefaceFactoryClassName);
                    if (TypefaceFactory.class.isAssignableFrom(localTypefaceFactoryClass)) {
                        options.localTypefaceFactoryClass = (Class<? extends TypefaceFactory>) localTypefaceFactoryClass;
                    }
                } catch (Exception e) {
                    // class name 오류면 그냥 넘거짚니다.
                }
            }

            // This is the last attribute read before the TypedArray is recycled.
            options.cjkLocalGlyphRasterizationEnabled = a.getBoolean(LocationChangeAction.NaverMap_navermap_cjkLocalGlyphRasterizationEnabled, false);
        } finally {
            a.recycle();
        }

        return options;
    }

    /**
     * Parses "lat,lng,lat,lng" into bounds whose two corners are the first and second coordinate
     * pairs. It returns null when the attribute is absent, does not split into exactly four parts,
     * or has a part that is not a number. For example, "37.0,126.0,38.0,127.0" gives corners (37,
     * 126) and (38, 127); Double.parseDouble trims surrounding spaces, so "37.0, 126.0, 38.0,
     * 127.0" parses the same way.
     */
    public static LatLngBounds parseExtent(TypedArray a, int index) {
        String extent = a.getString(index);
        if (extent == null) {
            return null;
        }

        String[] coords = extent.split(",");
        if (coords.length != 4) {
            return null;
        }

        try {
            return new LatLngBounds(
                    new LatLng(Double.parseDouble(coords[0]), Double.parseDouble(coords[1])),
                    new LatLng(Double.parseDouble(coords[2]), Double.parseDouble(coords[3]))
            );
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Writes into the existing contentPadding array, which needs room for four entries, and
     * returns this so that calls can be chained.
     */
    public MapOptions setContentPadding(int left, int top, int right, int bottom) {
        contentPadding[0] = left;
        contentPadding[1] = top;
        contentPadding[2] = right;
        contentPadding[3] = bottom;

        return this;
    }

    /**
     * Replaces logoMargin with a fresh four-element array on each call, so an array obtained
     * earlier is not changed.
     */
    public MapOptions setLogoMargin(int left, int top, int right, int bottom) {
        logoMargin = new int[] { left, top, right, bottom };

        return this;
    }

    /**
     * 0 is the Parcelable value for contents that hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares every field that writeToParcel writes. Doubles and floats go through compare, so
     * NaN equals NaN but 0.0 and -0.0 differ. Nullable objects are null-checked, arrays are
     * compared by content, and mapType by identity since it is an enum.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MapOptions options = (MapOptions) o;

        if (Double.compare(options.minZoom, minZoom) != 0) return false;
        if (Double.compare(options.maxZoom, maxZoom) != 0) return false;
        if (cameraAnimationDuration != options.cameraAnimationDuration) return false;
        if (liteModeEnabled != options.liteModeEnabled) return false;
        if (nightModeEnabled != options.nightModeEnabled) return false;
        if (Float.compare(options.buildingHeight, buildingHeight) != 0) return false;
        if (Float.compare(options.lightness, lightness) != 0) return false;
        if (Float.compare(options.symbolScale, symbolScale) != 0) return false;
        if (Float.compare(options.symbolPerspectiveRatio, symbolPerspectiveRatio) != 0) return false;
        if (indoorEnabled != options.indoorEnabled) return false;
        if (indoorFocusRadius != options.indoorFocusRadius) return false;
        if (backgroundColor != options.backgroundColor) return false;
        if (backgroundImage != options.backgroundImage) return false;
        if (pickTolerance != options.pickTolerance) return false;
        if (scrollGesturesEnabled != options.scrollGesturesEnabled) return false;
        if (zoomGesturesEnabled != options.zoomGesturesEnabled) return false;
        if (tiltGesturesEnabled != options.tiltGesturesEnabled) return false;
        if (rotateGesturesEnabled != options.rotateGesturesEnabled) return false;
        if (stopGesturesEnabled != options.stopGesturesEnabled) return false;
        if (Float.compare(options.scrollGesturesFriction, scrollGesturesFriction) != 0) return false;
        if (Float.compare(options.zoomGesturesFriction, zoomGesturesFriction) != 0) return false;
        if (Float.compare(options.rotateGesturesFriction, rotateGesturesFriction) != 0) return false;
        if (compassEnabled != options.compassEnabled) return false;
        if (scaleBarEnabled != options.scaleBarEnabled) return false;
        if (zoomControlEnabled != options.zoomControlEnabled) return false;
        if (indoorLevelPickerEnabled != options.indoorLevelPickerEnabled) return false;
        if (locationButtonEnabled != options.locationButtonEnabled) return false;
        if (logoEnabled != options.logoEnabled) return false;
        if (logoClickEnabled != options.logoClickEnabled) return false;
        if (logoGravity != options.logoGravity) return false;
        if (fpsLimit != options.fpsLimit) return false;
        if (useTextureView != options.useTextureView) return false;
        if (translucentTextureSurface != options.translucentTextureSurface) return false;
        if (zOrderMediaOverlay != options.zOrderMediaOverlay) return false;
        if (preserveEGLContextOnPause != options.preserveEGLContextOnPause) return false;
        if (cjkLocalGlyphRasterizationEnabled != options.cjkLocalGlyphRasterizationEnabled) return false;
        if (mapId != null ? !mapId.equals(options.mapId) : options.mapId != null)
            return false;
        if (locale != null ? !locale.equals(options.locale) : options.locale != null) return false;
        if (cameraPosition != null ? !cameraPosition.equals(options.cameraPosition) : options.cameraPosition != null)
            return false;
        if (extent != null ? !extent.equals(options.extent) : options.extent != null) return false;
        if (!Arrays.equals(contentPadding, options.contentPadding)) return false;
        if (mapType != options.mapType) return false;
        // Set equality, so the order in which groups were added does not matter.
        if (!enabledLayerGroups.equals(options.enabledLayerGroups)) return false;
        if (!Arrays.equals(logoMargin, options.logoMargin)) return false;
        // Class objects are unique per class loader, so this is effectively an identity check on
        // the chosen factory class.
        return localTypefaceFactoryClass.equals(options.localTypefaceFactoryClass);
    }

    /**
     * Combines the same fields equals compares, using the usual multiply-by-31 chain, so equal
     * instances get equal hashes; any field added to equals must be added here too.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        result = mapId != null ? mapId.hashCode() : 0;
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        result = 31 * result + (cameraPosition != null ? cameraPosition.hashCode() : 0);
        result = 31 * result + (extent != null ? extent.hashCode() : 0);
        // A double is folded into an int by XOR-ing its high and low 32 bits.
        temp = Double.doubleToLongBits(minZoom);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(maxZoom);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + Arrays.hashCode(contentPadding);
        result = 31 * result + cameraAnimationDuration;
        result = 31 * result + mapType.hashCode();
        result = 31 * result + enabledLayerGroups.hashCode();
        result = 31 * result + (liteModeEnabled ? 1 : 0);
        result = 31 * result + (nightModeEnabled ? 1 : 0);
        // The check is numeric, so both +0.0f and -0.0f contribute 0; every other float
        // contributes its raw bits.
        result = 31 * result + (buildingHeight != +0.0f ? Float.floatToIntBits(buildingHeight) : 0);
        result = 31 * result + (lightness != +0.0f ? Float.floatToIntBits(lightness) : 0);
        result = 31 * result + (symbolScale != +0.0f ? Float.floatToIntBits(symbolScale) : 0);
        result = 31 * result + (symbolPerspectiveRatio != +0.0f ? Float.floatToIntBits(symbolPerspectiveRatio) : 0);
        result = 31 * result + (indoorEnabled ? 1 : 0);
        result = 31 * result + indoorFocusRadius;
        result = 31 * result + backgroundColor;
        result = 31 * result + backgroundImage;
        result = 31 * result + pickTolerance;
        result = 31 * result + (scrollGesturesEnabled ? 1 : 0);
        result = 31 * result + (zoomGesturesEnabled ? 1 : 0);
        result = 31 * result + (tiltGesturesEnabled ? 1 : 0);
        result = 31 * result + (rotateGesturesEnabled ? 1 : 0);
        result = 31 * result + (stopGesturesEnabled ? 1 : 0);
        result = 31 * result + (scrollGesturesFriction != +0.0f ? Float.floatToIntBits(scrollGesturesFriction) : 0);
        result = 31 * result + (zoomGesturesFriction != +0.0f ? Float.floatToIntBits(zoomGesturesFriction) : 0);
        result = 31 * result + (rotateGesturesFriction != +0.0f ? Float.floatToIntBits(rotateGesturesFriction) : 0);
        result = 31 * result + (compassEnabled ? 1 : 0);
        result = 31 * result + (scaleBarEnabled ? 1 : 0);
        result = 31 * result + (zoomControlEnabled ? 1 : 0);
        result = 31 * result + (indoorLevelPickerEnabled ? 1 : 0);
        result = 31 * result + (locationButtonEnabled ? 1 : 0);
        result = 31 * result + (logoEnabled ? 1 : 0);
        result = 31 * result + (logoClickEnabled ? 1 : 0);
        result = 31 * result + logoGravity;
        // Arrays.hashCode returns 0 for a null logoMargin, matching the null-tolerant
        // Arrays.equals above.
        result = 31 * result + Arrays.hashCode(logoMargin);
        result = 31 * result + fpsLimit;
        result = 31 * result + (useTextureView ? 1 : 0);
        result = 31 * result + (translucentTextureSurface ? 1 : 0);
        result = 31 * result + (zOrderMediaOverlay ? 1 : 0);
        result = 31 * result + (preserveEGLContextOnPause ? 1 : 0);
        result = 31 * result + localTypefaceFactoryClass.hashCode();
        result = 31 * result + (cjkLocalGlyphRasterizationEnabled ? 1 : 0);
        return result;
    }

    /**
     * Writes each field in the order the Parcel constructor reads it back. Booleans become a
     * single byte of 1 or 0, the map type becomes its ordinal, and locale, the layer set and the
     * factory class go through Java serialization.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mapId);
        dest.writeSerializable(locale);
        dest.writeParcelable(cameraPosition, flags);
        dest.writeParcelable(extent, flags);
        dest.writeDouble(minZoom);
        dest.writeDouble(maxZoom);
        dest.writeIntArray(contentPadding);
        dest.writeInt(cameraAnimationDuration);
        // The constructor turns this ordinal back into a constant by indexing values().
        dest.writeInt(mapType.ordinal());
        dest.writeSerializable(enabledLayerGroups);
        dest.writeByte(liteModeEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(nightModeEnabled ? (byte) 1 : (byte) 0);
        dest.writeFloat(buildingHeight);
        dest.writeFloat(lightness);
        dest.writeFloat(symbolScale);
        dest.writeFloat(symbolPerspectiveRatio);
        dest.writeByte(indoorEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(indoorFocusRadius);
        dest.writeInt(backgroundColor);
        dest.writeInt(backgroundImage);
        dest.writeInt(pickTolerance);
        dest.writeByte(scrollGesturesEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(zoomGesturesEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(tiltGesturesEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(rotateGesturesEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(stopGesturesEnabled ? (byte) 1 : (byte) 0);
        dest.writeFloat(scrollGesturesFriction);
        dest.writeFloat(zoomGesturesFriction);
        dest.writeFloat(rotateGesturesFriction);
        dest.writeByte(compassEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(scaleBarEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(zoomControlEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(indoorLevelPickerEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(locationButtonEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(logoEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(logoClickEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(logoGravity);
        // writeIntArray also handles a null array, which createIntArray on the reading side turns
        // back into null.
        dest.writeIntArray(logoMargin);
        dest.writeInt(fpsLimit);
        dest.writeByte(useTextureView ? (byte) 1 : (byte) 0);
        dest.writeByte(translucentTextureSurface ? (byte) 1 : (byte) 0);
        dest.writeByte(zOrderMediaOverlay ? (byte) 1 : (byte) 0);
        dest.writeByte(preserveEGLContextOnPause ? (byte) 1 : (byte) 0);
        dest.writeSerializable(localTypefaceFactoryClass);
        dest.writeByte(cjkLocalGlyphRasterizationEnabled ? (byte) 1 : (byte) 0);
    }

    /**
     * Android uses this CREATOR to rebuild instances. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the given size whose elements are all null.
     */
    public static final Parcelable.Creator<MapOptions> CREATOR = new Parcelable.Creator<MapOptions>() {
        @Override
        public MapOptions createFromParcel(Parcel source) {
            return new MapOptions(source);
        }

        @Override
        public MapOptions[] newArray(int size) {
            return new MapOptions[size];
        }
    };
}
