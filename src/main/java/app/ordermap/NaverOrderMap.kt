/*
 * Draws orders on a Naver map as pickup and delivery markers, a two-point path and optional info
 * windows, and passes map taps and camera movement on to a MapCameraControl listener. initMap gets
 * the map fragment and requests the map asynchronously; onMapReady stores it, registers this
 * object for clicks and camera events, applies the padding and replays a camera fit that was
 * requested earlier. Until the map exists, fitCamera only records its positions in
 * pendingPositions. The update methods style the overlays with global z-indexes; at scale factor 1
 * and priority count 0 these give info windows 10000, markers 1000 to 4000 and paths 100 to 200.
 */
package app.ordermap

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.LongSparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.naver.maps.map.MapFragment
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage
import com.naver.maps.map.overlay.PathOverlay
import com.naver.maps.map.widget.IndoorLevelPickerView
import kotlin.math.roundToInt
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.domain.model.LatLng

/**
 * contextProvider is called whenever a context is needed; each lazy dimension below keeps the
 * value from its first read.
 */
class NaverOrderMap(val contextProvider: () -> Context) :
    com.naver.maps.map.OnMapReadyCallback, Overlay.OnClickListener, NaverMap.OnMapClickListener, NaverMap.OnCameraIdleListener, NaverMap.OnCameraChangeListener {

    /**
     * Builds the info-window content that shows the order name, inflating a fresh view on every
     * getView call.
     */
    private class OrderNameIndicatorAdapter(context: Context, private val orderName: String) :
        InfoWindow.ViewAdapter() {

        private val inflater = LayoutInflater.from(context)

        @SuppressLint("InflateParams")
        override fun getView(infoWindow: InfoWindow): View {
            val view = inflater.inflate(
                R.layout.item_inprogress_order_map_order_name_indicator,
                null,
                false
            )
            // The layout has to contain orderNameText, otherwise the !! throws here.
            view.findViewById<TextView>(R.id.orderNameText)!!.text = orderName
            return view
        }
    }

    /**
     * Works like the adapter above, but with a fixed layout and no text to fill.
     */
    private class NewOrderIndicatorAdapter(context: Context) :
        InfoWindow.ViewAdapter() {

        private val inflater = LayoutInflater.from(context)

        @SuppressLint("InflateParams")
        override fun getView(infoWindow: InfoWindow): View {
            val view = inflater.inflate(
                R.layout.item_inprogress_order_map_new_order_indicator,
                null,
                false
            )
            return view
        }
    }

    /**
     * Groups the overlays of one order; onClick reads it back from a marker's tag to find the
     * order id, and the info windows are null when a place is neither new nor named.
     */
    data class OrderComponent(
        val order: MapOrder,
        val pickUpMarker: Marker,
        val pickUpInfoWindow: InfoWindow?,
        val deliveryMarker: Marker,
        val deliveryInfoWindow: InfoWindow?,
        val pathOverlay: PathOverlay
    )

    /**
     * Added to edgeOffsetDp on each side, but read only in onMapReady, so it has to be set before
     * the map arrives.
     */
    data class ContentPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

    /**
     * 10 dp converted to pixels and rounded; at a density of 3.0 this is 30 px.
     */
    val edgeOffsetDp by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            contextProvider().resources.displayMetrics
        ).roundToInt()
    }

    /**
     * Space in pixels kept free on every side of the bounding box in fitCamera.
     */
    private val boundsPaddingDp by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            90f,
            contextProvider().resources.displayMetrics
        ).roundToInt()
    }

    /**
     * A negative offset of -3 dp, for example -9 px at density 3.0, given to every info window's
     * offsetY.
     */
    private val infoWindowOffsetDp by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            -3f,
            contextProvider().resources.displayMetrics
        ).roundToInt()
    }

    /**
     * Null until onMapReady; while it is null, fitCamera stores its request in pendingPositions.
     */
    var map: NaverMap? = null
    /**
     * Created in initMap and attached to the map in onMapReady.
     */
    var indoorLevelPicker: IndoorLevelPickerView? = null
    /**
     * The last positions requested before the map was ready, replayed without animation in
     * onMapReady.
     */
    var pendingPositions: Array<out LatLng>? = null

    /**
     * Each call on it is null-safe, so events are dropped while no listener is set.
     */
    var listener: MapCameraControl? = null

    val components: LongSparseArray<OrderComponent> =
        LongSparseArray<OrderComponent>()

    var padding = ContentPadding(0, 0, 0, 0)

    /**
     * Returning true consumes the tap; any other overlay resets the listener and returns false so
     * the event is not consumed.
     */
    override fun onClick(overlay: Overlay): Boolean {
        if (overlay is Marker) {
            // Each marker reaching this listener must carry an OrderComponent tag; any other tag,
            // or none, makes this cast throw.
            val component = overlay.tag as OrderComponent
            // A marker that equals neither of its component's markers falls through to the reset
            // below.
            when {
                component.pickUpMarker == overlay -> {
                    listener?.setTimeout(component.order.orderId)
                    return true
                }
                component.deliveryMarker == overlay -> {
                    listener?.setAnimationDuration(component.order.orderId)
                    return true
                }
            }
        }
        listener?.reset()
        return false
    }

    override fun onMapReady(naverMap: NaverMap) {
        // The map is stored first because fitCamera below reads it and would otherwise only store
        // the positions again.
        map = naverMap.apply {
            setOnMapClickListener(this@NaverOrderMap)
            addOnCameraChangeListener(this@NaverOrderMap)
            addOnCameraIdleListener(this@NaverOrderMap)
        }
        // Each side gets edgeOffsetDp added to the padding; a top padding of 50 px with a 30 px
        // offset gives 80 px.
        padding.run {
            naverMap.setContentPadding(
                left + edgeOffsetDp,
                top + edgeOffsetDp,
                right + edgeOffsetDp,
                bottom + edgeOffsetDp
            )
        }
        // Replays the early request without animation now that the map exists.
        pendingPositions?.run { fitCamera(false, *this) }
        indoorLevelPicker?.run {
            setMap(naverMap)
        }
        // stop is called last, after the map, padding, camera and picker are set up.
        listener?.stop()
    }

    override fun onMapClick(coord: PointF, latLng: com.naver.maps.geometry.LatLng) {
        listener?.reset()
    }

    override fun onCameraChange(reason: Int, animated: Boolean) {
        // Only reasons -1 and -2 trigger dispatchStart; every reason still reports the bearing
        // below.
        when (reason) {
            -2, -1 -> {
                listener?.dispatchStart()
            }
        }
        // Passes the current camera bearing to setZoom; nothing happens while the map is null.
        map?.cameraPosition?.bearing?.apply {
            listener?.setZoom(this)
        }
    }

    override fun onCameraIdle() {
        // Reports the final bearing once the camera settles, through the same setZoom call.
        map?.cameraPosition?.bearing?.apply {
            listener?.setZoom(this)
        }
    }

    /**
     * Converts the domain types into the SDK's LatLng; the two share a name, so the SDK type is
     * fully qualified.
     */
    fun toLatLng(location: DetectedLocation) =
        com.naver.maps.geometry.LatLng(location.latLng.latitude, location.latLng.longitude)

    fun toNaverLatLng(lng: net.fenvinex.lastmile.riderplus.domain.model.LatLng) =
        com.naver.maps.geometry.LatLng(lng.latitude, lng.longitude)

    private fun placeToLatLng(place: MapPlace) =
        com.naver.maps.geometry.LatLng(place.latLng.latitude, place.latLng.longitude)

    /**
     * One position only scrolls the camera to it; two or more fit their bounding box with
     * boundsPaddingDp on every side; an empty call does nothing.
     */
    fun fitCamera(animate: Boolean, vararg positions: net.fenvinex.lastmile.riderplus.domain.model.LatLng) {
        if (positions.isEmpty()) return
        // The local copy lets the null check smart-cast the mutable property.
        val map = map
        if (map == null) {
            // Copies the positions into a new array and replaces any earlier pending request.
            pendingPositions = arrayOf(*positions)
            return
        }
        val cameraUpdate: com.naver.maps.map.CameraUpdate
        if (positions.size == 1) {
            cameraUpdate = com.naver.maps.map.CameraUpdate.scrollTo(toNaverLatLng(positions.first()))
            if (animate) {
                cameraUpdate.animate(com.naver.maps.map.CameraAnimation.Linear)
            }
        } else {
            // Points at 37.50,127.00 and 37.56,127.05 give a box spanning from 37.50,127.00 to
            // 37.56,127.05.
            val bounds = LatLngBounds.from(positions.map { item -> toNaverLatLng(item) })
            cameraUpdate = com.naver.maps.map.CameraUpdate.fitBounds(bounds, boundsPaddingDp)
            if (animate) {
                cameraUpdate.animate(com.naver.maps.map.CameraAnimation.Linear)
            }
        }
        map.moveCamera(cameraUpdate)
    }

    // Branches follow the MapImportance ordinals, from the most to the least prominent pin
    fun updatePickUpMarker(target: Marker, order: MapOrder, priorityCount: Int) {
        // The position is always set; icon, anchor and z-index change only for ordinals 0 to 3, so
        // any other ordinal keeps the marker's previous look.
        target.position = placeToLatLng(order.pickUpPlace)
        when (order.pickUpPlace.importance.ordinal) {
            0 -> {
                target.icon = OverlayImage.fromResource(R.drawable.as_pin_store_focus)
                // The map point sits 88% of the way down the icon here and 48% down for the small
                // icons.
                target.anchor = PointF(0.5f, 0.88f)
                // With scale 1 and priorityCount 7 this gives 4007, while ordinal 3 would give
                // 1007; the tiers stay in order while priorityCount is below 1000.
                target.globalZIndex = order.zIndexScaleFactor * 4 * 1000 + priorityCount
            }
            1 -> {
                target.icon = OverlayImage.fromResource(R.drawable.as_pin_store)
                target.anchor = PointF(0.5f, 0.88f)
                target.globalZIndex = order.zIndexScaleFactor * 3 * 1000 + priorityCount
            }
            2 -> {
                target.icon = OverlayImage.fromResource(R.drawable.as_pin_store_small)
                target.anchor = PointF(0.5f, 0.48f)
                target.globalZIndex = order.zIndexScaleFactor * 2 * 1000 + priorityCount
            }
            3 -> {
                target.icon = OverlayImage.fromResource(R.drawable.as_pin_done_small)
                target.anchor = PointF(0.5f, 0.48f)
                target.globalZIndex = order.zIndexScaleFactor * 1 * 1000 + priorityCount
            }
            else -> {
            }
        }
    }

    // Branches follow the MapImportance ordinals, from the most to the least prominent pin
    fun updateDeliveryMarker(target: Marker, order: MapOrder, priorityCount: Int) {
        // Mirrors updatePickUpMarker with delivery icons; ordinal 3 uses the same done icon as the
        // pickup pin.
        target.position = placeToLatLng(order.deliveryPlace)
        when (order.deliveryPlace.importance.ordinal) {
            0 -> {
                target.icon = OverlayImage.fromResource(R.drawable.as_pin_customer_focus)
                target.anchor = PointF(0.5f, 0.88f)
                target.globalZIndex = order.zIndexScaleFactor * 4 * 1000 + priorityCount
            }
            1 -> {
                target.icon = OverlayImage.fromResource(R.drawable.as_pin_customer)
                target.anchor = PointF(0.5f, 0.88f)
                target.globalZIndex = order.zIndexScaleFactor * 3 * 1000 + priorityCount
            }
            2 -> {
                target.icon = OverlayImage.fromResource(R.drawable.as_pin_customer_small)
                target.anchor = PointF(0.5f, 0.48f)
                target.globalZIndex = order.zIndexScaleFactor * 2 * 1000 + priorityCount
            }
            3 -> {
                target.icon = OverlayImage.fromResource(R.drawable.as_pin_done_small)
                target.anchor = PointF(0.5f, 0.48f)
                target.globalZIndex = order.zIndexScaleFactor * 1 * 1000 + priorityCount
            }
            else -> {
            }
        }
    }

    fun updatePath(target: PathOverlay, order: MapOrder, priorityCount: Int) {
        // The path is a straight line from the pickup place to the delivery place.
        target.coords = listOf(
            placeToLatLng(order.pickUpPlace),
            placeToLatLng(order.deliveryPlace)
        )
        val context = contextProvider()
        when {
            // The highlighted style applies when either end is HIGH or both ends are NORMAL;
            // NORMAL paired with any other non-HIGH value falls to the plain style.
            order.pickUpPlace.importance == Priority.HIGH ||
            order.deliveryPlace.importance == Priority.HIGH ||
            (order.pickUpPlace.importance == Priority.NORMAL &&
                order.deliveryPlace.importance == Priority.NORMAL)-> {
                // With scale 1 and priorityCount 7 this gives 207, against 107 for the plain
                // style; at scale 1 both stay below the lowest marker tier of 1000.
                target.globalZIndex = order.zIndexScaleFactor * 2 * 100 + priorityCount
                target.outlineWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1.5f,
                    context.resources.displayMetrics
                ).roundToInt()
                target.outlineColor = androidx.core.content.ContextCompat.getColor(context, R.color.azure_radiance)
                target.color = androidx.core.content.ContextCompat.getColor(context, R.color.dodger_blue)
                target.width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    3f,
                    context.resources.displayMetrics
                ).roundToInt()
            }
            else -> {
                target.globalZIndex = order.zIndexScaleFactor * 1 * 100 + priorityCount
                // A zero outline width with a transparent outline color leaves only the line body
                // visible.
                target.outlineWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    0f,
                    context.resources.displayMetrics
                ).roundToInt()
                target.outlineColor = androidx.core.content.ContextCompat.getColor(context, android.R.color.transparent)
                target.color = androidx.core.content.ContextCompat.getColor(context, R.color.black_75_sold)
                target.width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2.5f,
                    context.resources.displayMetrics
                ).roundToInt()
            }
        }
    }

    fun updateInfoWindow(
        target: InfoWindow?,
        place: MapPlace,
        zIndexScaleFactor: Int,
        priorityCount: Int
    ): InfoWindow? {
        // Reuses target only when its adapter is already of the needed kind, but sets a new
        // adapter either way so a changed name shows; returns null without touching target when
        // the place is neither new nor named.
        val infoWindow: InfoWindow? = when {
            // markAsNew takes precedence over displayName when both are set.
            place.markAsNew -> {
                (if (target != null && target.adapter is NewOrderIndicatorAdapter) {
                    target
                } else {
                    InfoWindow()
                }).apply {
                    adapter = NewOrderIndicatorAdapter(contextProvider())
                }
            }
            place.displayName != null -> {
                (if (target != null && target.adapter is OrderNameIndicatorAdapter) {
                    target
                } else {
                    InfoWindow()
                }).apply {
                    adapter = OrderNameIndicatorAdapter(contextProvider(), place.displayName)
                }
            }
            else -> {
                null
            }
        }
        infoWindow?.run {
            this.offsetY = infoWindowOffsetDp
            // With scale 1 and priorityCount 7 this gives 10007, above every marker tier at the
            // same scale.
            globalZIndex = zIndexScaleFactor * 10000 + priorityCount
        }
        return infoWindow
    }

    /**
     * Makes the same choice as updateInfoWindow, but always builds a new InfoWindow.
     */
    fun createInfoWindow(place: MapPlace, zIndexScaleFactor: Int, priorityCount: Int) =
        when {
            place.markAsNew -> InfoWindow().apply {
                adapter = NewOrderIndicatorAdapter(contextProvider())
            }
            place.displayName != null -> InfoWindow().apply {
                adapter = OrderNameIndicatorAdapter(contextProvider(), place.displayName)
            }
            else -> {
                null
            }
        }?.apply {
            offsetY = infoWindowOffsetDp
            globalZIndex = zIndexScaleFactor * 10000 + priorityCount
        }

    /**
     * Adds the map fragment to the container (or takes the one a recreated fragment manager
     * restored) and asks it for the map, so onMapReady runs once the map exists; the indoor level
     * picker goes into indoorLevelPickerFrame.
     */
    fun initMap(fragmentManager: FragmentManager, indoorLevelPickerFrame: FrameLayout, containerId: Int) {
        // If the factory's result is not a MapFragment, the cast throws.
        val mapFragment = fragmentManager.findFragmentByTag("NaverOrderMap") as? MapFragment
            ?: NaverOrderMapFactory(this, fragmentManager, containerId).invoke() as MapFragment
        indoorLevelPicker = IndoorLevelPickerFactory(this, indoorLevelPickerFrame).invoke()
        // Until onMapReady runs, map stays null, so fitCamera calls made before then are only
        // recorded.
        mapFragment.getMapAsync(this)
    }
}
