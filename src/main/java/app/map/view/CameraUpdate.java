/*
 * Describes a camera move as one of three kinds: fit to bounds, absolute or relative parameters,
 * or a full CameraPosition. Each kind turns the map's state into a CameraResult through
 * computeResult. Static factories build these updates, most of them as a ParamsUpdate over a fresh
 * CameraUpdateParams. Fields on the base class hold the listeners, animation mode, duration and
 * pivot, and calcPivotPoint turns the pivot into a screen point. Absolute bearings pass through
 * normalizeLongitude and then unwrapLongitude, so the result is never more than 180 degrees from
 * the current bearing.
 */
package app.map.view;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.NaverMap;

import app.map.view.util.CameraUtils;
import util.ViewUtils;

public abstract class CameraUpdate {
    /**
     * A pivot at the middle of the content area, given as fractions of its width and height;
     * calcPivotPoint treats it as no pivot at all.
     */
    public static final PointF CENTER_PIVOT = new PointF(0.5f, 0.5f);
    public int flags = 0;
    public FinishListener finishListener;
    public CancelListener cancelListener;
    /**
     * Starts as None, so the update jumps unless a caller picks another mode.
     */
    public CameraAnimation animationMode = CameraAnimation.None;
    /**
     * Fractional position inside the area left by contentPadding; it is used only when screenPivot
     * is null.
     */
    public PointF pivot = CENTER_PIVOT;
    /**
     * An absolute screen point that overrides pivot when it is set.
     */
    public PointF screenPivot;
    public long duration;

    /**
     * Frames a LatLngBounds with separate padding on each side.
     */
    public static class BoundsUpdate extends CameraUpdate {
        public final LatLngBounds bounds;
        public final int paddingLeft;
        public final int paddingTop;
        public final int paddingRight;
        public final int paddingBottom;

        public BoundsUpdate(LatLngBounds latLngBounds, int left, int top, int right, int bottom) {
            super();
            this.bounds = latLngBounds;
            this.paddingLeft = left;
            this.paddingTop = top;
            this.paddingRight = right;
            this.paddingBottom = bottom;
        }

        @Override
        public CameraResult computeResult(NaverMap naverMap) {
            // CameraUtils supplies the zoom at which the bounds fit inside the padding, and the
            // centre projection below uses the same zoom.
            double zoom = CameraUtils.getFittingZoom(naverMap, this.bounds, this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
            MapTransform transform = naverMap.d;
            LatLngBounds latLngBounds = this.bounds;
            if (latLngBounds == null) {
                throw null;
            }
            LatLng southWest = latLngBounds.southWest;
            LatLng northEast = latLngBounds.northEast;
            // The centre is the plain average of the corner latitudes and of the corner
            // longitudes.
            LatLng center = new LatLng((southWest.latitude + northEast.latitude) / 2.0d, (southWest.longitude + northEast.longitude) / 2.0d);
            PointF centerPoint = transform.projection.toScreenPoint(center, zoom);
            // Shift the center so that the bounds sit in the middle of the padded area
            centerPoint.offset((this.paddingRight - this.paddingLeft) / 2.0f, (this.paddingBottom - this.paddingTop) / 2.0f);
            // Example: left padding 100 and right padding 0 move the point 50 px left. The camera
            // target then lies 50 px left of the bounds centre, so the bounds show in the middle
            // of the area to the right of the left padding.
            return new CameraResult(naverMap.d.projection.fromScreenPoint(centerPoint, zoom), zoom);
        }

        static {
            Math.log(2.0d);
        }
    }

    /**
     * The computed camera state: target, zoom, tilt and bearing.
     */
    public static final class CameraResult {
        public final LatLng target;
        public final double zoom;
        public final double tilt;
        public final double bearing;

        /**
         * Tilt and bearing are both set to zero.
         */
        public CameraResult(LatLng latLng, double zoom) {
            this.target = latLng;
            this.zoom = zoom;
            this.tilt = 0.0d;
            this.bearing = 0.0d;
        }

        public CameraResult(LatLng latLng, double zoom, double tilt, double bearing) {
            this.target = latLng;
            this.zoom = zoom;
            this.tilt = tilt;
            this.bearing = bearing;
        }
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface FinishListener {
        void onFinish();
    }

    /**
     * Applies a CameraUpdateParams in which NaN or null means that field is left unchanged.
     */
    public static class ParamsUpdate extends CameraUpdate {
        public final CameraUpdateParams params;

        public ParamsUpdate(CameraUpdateParams cameraUpdateParams) {
            super();
            this.params = cameraUpdateParams;
        }

        @Override
        public boolean isEmpty() {
            CameraUpdateParams cameraUpdateParams = this.params;
            // Empty only when no LatLng, screen point, zoom, tilt or bearing value is set.
            return !(cameraUpdateParams.latLng != null || cameraUpdateParams.screenPoint != null
                    || !Double.isNaN(cameraUpdateParams.zoom) || !Double.isNaN(cameraUpdateParams.zoomDelta)
                    || !Double.isNaN(cameraUpdateParams.tilt) || !Double.isNaN(cameraUpdateParams.tiltDelta)
                    || !Double.isNaN(cameraUpdateParams.bearing) || !Double.isNaN(cameraUpdateParams.bearingDelta));
        }

        @Override
        public CameraResult computeResult(NaverMap naverMap) {
            CameraUpdateParams cameraUpdateParams = this.params;
            // The pivot is null unless screenPivot is set or pivot is off centre.
            PointF pointF = calcPivotPoint(naverMap);
            if (cameraUpdateParams == null) {
                throw null;
            }
            CameraPosition position = naverMap.h();
            LatLng latLng = cameraUpdateParams.latLng;
            // An explicit latLng wins, then screenPoint, and otherwise the current target is kept.
            if (latLng == null) {
                if (cameraUpdateParams.screenPoint != null) {
                    // The offset is taken from the pivot, or from half of k() and i() when there
                    // is no pivot. Example: with no pivot, k()=1000, i()=800 and screenPoint (600,
                    // 300), the offset is (-100, 100).
                    PointF pointF2 = pointF == null ? new PointF((naverMap.k() / 2.0f) - cameraUpdateParams.screenPoint.x, (naverMap.i() / 2.0f) - cameraUpdateParams.screenPoint.y) : new PointF(pointF.x - cameraUpdateParams.screenPoint.x, pointF.y - cameraUpdateParams.screenPoint.y);
                    latLng = naverMap.d.projection.fromScreenPointAt(pointF2, Double.NaN, Double.NaN, Double.NaN, false);
                } else {
                    latLng = position.target;
                }
            }
            // The current bearing is normalised first, so an absolute target can be unwrapped
            // against it.
            double bearing = normalizeLongitude(position.bearing);
            double targetBearing = cameraUpdateParams.bearing;
            if (!Double.isNaN(targetBearing)) {
                // An absolute bearing wins over bearingDelta; it is unwrapped so the turn goes the
                // short way.
                bearing = unwrapLongitude(bearing, normalizeLongitude(targetBearing));
            } else if (!Double.isNaN(cameraUpdateParams.bearingDelta)) {
                bearing += cameraUpdateParams.bearingDelta;
            }
            double zoom = position.zoom;
            double targetZoom = cameraUpdateParams.zoom;
            double zoomDelta = cameraUpdateParams.zoomDelta;
            // Same rule as bearing: an absolute zoom ignores zoomDelta, and a delta is added to
            // the current zoom.
            if (Double.isNaN(targetZoom)) {
                if (!Double.isNaN(zoomDelta)) {
                    zoom += zoomDelta;
                }
            } else {
                zoom = targetZoom;
            }
            double tilt = position.tilt;
            double targetTilt = cameraUpdateParams.tilt;
            double tiltDelta = cameraUpdateParams.tiltDelta;
            // Tilt follows the same rule: an absolute value wins over a delta.
            if (Double.isNaN(targetTilt)) {
                if (!Double.isNaN(tiltDelta)) {
                    tilt += tiltDelta;
                }
            } else {
                tilt = targetTilt;
            }
            return new CameraResult(latLng, zoom, tilt, bearing);
        }
    }

    /**
     * Moves to a complete CameraPosition.
     */
    public static class PositionUpdate extends CameraUpdate {
        public final CameraPosition position;

        public PositionUpdate(CameraPosition cameraPosition) {
            super();
            this.position = cameraPosition;
        }

        @Override
        public CameraResult computeResult(NaverMap naverMap) {
            CameraPosition cameraPosition = this.position;
            // Target, zoom and tilt are copied unchanged; only the bearing is unwrapped against
            // the current bearing so the rotation takes the short way.
            return new CameraResult(cameraPosition.target, cameraPosition.zoom, cameraPosition.tilt, unwrapLongitude(normalizeLongitude(naverMap.h().bearing), normalizeLongitude(this.position.bearing)));
        }
    }

    /**
     * Wraps a value with ViewUtils.wrap and reports an exact -180 as 180, so the seam has a single
     * value.
     */
    public static double normalizeLongitude(double value) {
        double wrapped = ViewUtils.wrap(value, -180.0d, 180.0d);
        if (wrapped == -180.0d) {
            return 180.0d;
        }
        return wrapped;
    }

    /**
     * Picks the equivalent of to that lies within 180 of from. Example: from 170, to -170 gives a
     * diff of -340, which is below -180, so the method returns 190, a 20-degree turn instead of
     * 340.
     */
    public static double unwrapLongitude(double from, double to) {
        double diff = to - from;
        return diff > 180.0d ? to - 360.0d : diff < -180.0d ? to + 360.0d : to;
    }

    /**
     * One zoom level in by delta; zoomOut below is the same with -1.
     */
    public static CameraUpdate zoomIn() {
        CameraUpdateParams params = new CameraUpdateParams();
        params.zoomBy(1.0d);
        return fromParams(params);
    }

    public static CameraUpdate zoomOut() {
        CameraUpdateParams params = new CameraUpdateParams();
        params.zoomBy(-1.0d);
        return fromParams(params);
    }

    public abstract CameraResult computeResult(NaverMap naverMap);

    /**
     * Returns screenPivot when it is set. It returns null for a missing or centred pivot, and
     * otherwise scales the fractional pivot into the padded area.
     */
    public PointF calcPivotPoint(NaverMap naverMap) {
        PointF pointF = this.screenPivot;
        if (pointF != null) {
            return pointF;
        }
        PointF pointF2 = this.pivot;
        // A null result makes ParamsUpdate fall back to half of k() and i().
        if (pointF2 == null || CENTER_PIVOT.equals(pointF2)) {
            return null;
        }
        int[] padding = naverMap.e.contentPadding;
        // Entries 1 and 3 of contentPadding trim the vertical span, and entries 0 and 2 trim the
        // horizontal span.
        float height = (naverMap.i() - padding[1]) - padding[3];
        float width = (naverMap.k() - padding[0]) - padding[2];
        PointF pointF3 = this.pivot;
        // Example: k()=1000, padding {100,0,0,0} and pivot.x 0.5 give x = 900 × 0.5 + 100 = 550.
        return new PointF((width * pointF3.x) + padding[0], (height * pointF3.y) + padding[1]);
    }

    /**
     * Base updates always count as non-empty; ParamsUpdate overrides this.
     */
    public boolean isEmpty() {
        return false;
    }

    public static CameraUpdate fromPosition(CameraPosition cameraPosition) {
        return new PositionUpdate(cameraPosition);
    }

    public static CameraUpdate fromParams(CameraUpdateParams cameraUpdateParams) {
        return new ParamsUpdate(cameraUpdateParams);
    }

    public static CameraUpdate zoomBy(double delta) {
        CameraUpdateParams params = new CameraUpdateParams();
        params.zoomDelta = delta;
        params.zoom = Double.NaN;
        return fromParams(params);
    }

    /**
     * Only screenPoint is set, so computeResult takes the screen-offset branch.
     */
    public static CameraUpdate pivotTo(PointF pointF) {
        CameraUpdateParams params = new CameraUpdateParams();
        params.latLng = null;
        params.screenPoint = pointF;
        return fromParams(params);
    }

    public static CameraUpdate zoomTo(double zoom) {
        CameraUpdateParams params = new CameraUpdateParams();
        params.zoom = zoom;
        params.zoomDelta = Double.NaN;
        return fromParams(params);
    }

    /**
     * The same padding is used on all four sides.
     */
    public static CameraUpdate fitBounds(LatLngBounds latLngBounds, int padding) {
        return new BoundsUpdate(latLngBounds, padding, padding, padding, padding);
    }

    public static CameraUpdate scrollTo(LatLng latLng) {
        CameraUpdateParams params = new CameraUpdateParams();
        params.latLng = latLng;
        params.screenPoint = null;
        return fromParams(params);
    }
}
