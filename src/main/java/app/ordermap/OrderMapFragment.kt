/*
 * Shows orders and the rider's location on a map, with an MvRx view model as the single holder of
 * map state. In onCreate it seeds agent status and the last known location, then streams user and
 * location updates from the injected flows into the view model. Each selectSubscribe callback
 * pushes one slice of state onto the location overlay, the camera, the order markers or the
 * buttons. Map callbacks arrive through the MapCameraControl overrides, and stop() flips
 * mapInitialized so that every callback keyed on it runs again once the map exists. Map
 * interactions switch tracking off and forward to a parent fragment that implements Listener.
 */
package app.ordermap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.di.ResourceIds
import app.analytics.category.MainMapCategory
import app.analytics.category.ScreenFactory
import app.analytics.category.UnassignedOrderCategory
import app.mvrx.fragment.BaseFragment
import app.location.LocationProgressQuery
import app.location.stream.LocationProgressFlow
import app.location.stream.StatusFlowHolder
import app.auth.session.RequiredLoggedInUser
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.domain.model.LatLng
import net.fenvinex.lastmile.riderplus.presentation.common.model.TrackingStatus
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.map.State

class OrderMapFragment : BaseFragment(), MapCameraControl {

    private val args: OrderMapArgs by args()

    @Inject
    lateinit var getLastLocationProgressUseCase: LocationProgressQuery

    @Inject
    lateinit var requireLoggedInUserUseCase: RequiredLoggedInUser

    @Inject
    lateinit var locationProgressUpdatedSubscribeUseCase: LocationProgressFlow

    @Inject
    lateinit var loggedInUserUpdatedSubscribeUseCase: StatusFlowHolder

    val viewModel: OrderMapViewModel by fragmentViewModel()

    var onMapReady: () -> Unit = { }

    /**
     * Passing ::requireContext rather than a context defers the lookup, since the fragment has no
     * context while its properties are initialised; setting listener to this routes map events to
     * the overrides below.
     */
    val mapController = NaverOrderMap(::requireContext).also { it.listener = this }

    // Analytics screen category, chosen by the map type passed in the arguments
    val screenCategory: ScreenFactory
        get() = when (args.callBy.ordinal) {
            // Ordinal 0 maps to MainMapCategory and 1 to UnassignedOrderCategory; any other
            // ordinal throws, so a new constant in the callBy type needs its own branch here.
            0 -> MainMapCategory
            1 -> UnassignedOrderCategory
            else -> throw NoWhenBranchMatchedException()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gives the view model a starting status straight from the current user, because the
        // stream below only reacts to changes.
        viewModel.setAgentStatus(agentStatus = requireLoggedInUserUseCase.requireLoggedInUser().agentStatus)

        lifecycleScope.launch {
            loggedInUserUpdatedSubscribeUseCase.flow().collect {
                // Forwards only when agentStatus itself differs between prev and curr, so updates
                // to other user fields do not re-emit the status.
                if (it.prev.agentStatus != it.curr.agentStatus)
                    viewModel.setAgentStatus(agentStatus = it.curr.agentStatus)
            }
        }

        // mv_rx
        viewModel.selectSubscribe(State::location) {
            LocationStateSetter(this)(it)
        }

        viewModel.selectSubscribe(
            State::mapInitialized,
            State::location,
            State::agentStatus
        ) { _, location, agentStatus ->
            val detectedLocation = location.takeUnless { agentStatus == AgentStatus.OFF_DUTY }

            mapController.map?.let { naverMap ->
                naverMap.locationOverlay.also { locationOverlay ->
                    locationOverlay.isVisible = detectedLocation != null
                    locationOverlay.globalZIndex = Int.MAX_VALUE
                    if (detectedLocation != null) {
                        locationOverlay.position = mapController.toLatLng(detectedLocation)
                        // A fix without bearing resets the overlay bearing to 0f instead of
                        // keeping the previous heading.
                        locationOverlay.bearing = detectedLocation.bearing ?: 0f
                    }
                }
            }
        }

        viewModel.selectSubscribe(
            State::mapInitialized,
            State::trackingStatus
        ) { _, trackingStatus ->
            mapController.map?.locationOverlay?.circleRadius = when (trackingStatus) {
                // The accuracy circle is 0 only for NOT_TRACKING; TRACKING and
                // TRACKING_WITH_BEARING both get a radius of 50.
                TrackingStatus.NOT_TRACKING -> 0
                else -> 50
            }
        }

        // The camera follows only while tracking and with a non-null location. Because
        // mapInitialized is selected, a fix that arrived before the map was ready is applied once
        // it becomes ready.
        viewModel.selectSubscribe(
            State::mapInitialized,
            State::trackingStatus,
            State::location
        ) { _, trackingStatus, detectedLocation ->
            if (detectedLocation != null &&
                (trackingStatus == TrackingStatus.TRACKING || trackingStatus == TrackingStatus.TRACKING_WITH_BEARING)
            ) {
                mapController.map?.let {
                    val latLng = mapController.toLatLng(detectedLocation)
                    it.moveCameraFollow(latLng)
                }
            }
        }

        // Markers are redrawn when the orders change or when the map becomes initialized, so
        // orders set earlier still appear.
        viewModel.selectSubscribe(
            State::mapInitialized,
            State::orders
        ) { _, orders ->
            OrderMarkersUpdater(this)(true, orders)
        }

        viewModel.selectSubscribe(State::trackingStatus) {
            if (it.isOnTrack) {
                TrackingStatusIconUpdater(this)(true, it)
            } else {
                TrackingStatusIconUpdater(this)(true, it)
            }
        }
        // The follow-me button shows the tracking status and steps to the next one when tapped.
        viewModel.selectSubscribe(State::trackingStatus) { LocationTrackButtonUpdater(this)(it) }
        // Off duty hides the follow-me and compass buttons; on duty, a missing location shows the
        // location-not-found notice instead of the follow-me button.
        viewModel.selectSubscribe(State::agentStatus, State::location) { agentStatus, location ->
            AgentStatusLocationButtonsUpdater(this)(agentStatus, location)
        }

        // The value reaching bearingDegree is the one handed to setBearingDegree in setZoom below.
        viewModel.selectSubscribe(State::bearingDegree) {
            BearingRotationAction(this)(it)
        }

        // The visibility of each button follows flags on the status: while isOnDuty is false, the
        // error action, location register and order detail buttons are shown. The error action
        // button is also shown on duty whenever isErrorStatus is true.
        viewModel.selectSubscribe(State::agentStatus) { agentStatus ->
            requireView().apply {
                findViewById<View>(R.id.errorActionButton)!!.apply {
                    listOf(
                        requireView().findViewById<View>(R.id.notDispatchedButton)!!,
                        requireView().findViewById<View>(R.id.waitingButton)!!,
                        requireView().findViewById<View>(R.id.waitingButton2)!!
                    ).forEach {
                        // These three buttons follow shouldShowErrorActionButton on their own,
                        // whatever the error action button's visibility is.
                        it.isVisible = agentStatus.shouldShowErrorActionButton
                    }
                    isGone = agentStatus.isOnDuty && agentStatus.isErrorStatus.not()
                }

                findViewById<View>(R.id.locationRegisterButton)!!.apply {
                    isGone = agentStatus.isOnDuty
                }
                findViewById<View>(R.id.orderDetailButton)!!.apply {
                    isGone = agentStatus.isOnDuty
                }
                findViewById<View>(R.id.registerLocationButton)!!.apply {
                    isVisible = agentStatus == AgentStatus.OFF_DUTY
                }
            }
        }

        // Keyed on status and location only; unlike the callback above it also sets zIndex, and a
        // fix without bearing leaves the current overlay bearing in place.
        viewModel.selectSubscribe(State::agentStatus, State::location) { agentStatus, location ->
            val detectedLocation = location.takeUnless { agentStatus == AgentStatus.OFF_DUTY }

            mapController.map?.let { naverMap ->
                naverMap.locationOverlay.also { locationOverlay ->
                    locationOverlay.isVisible = detectedLocation != null
                    locationOverlay.zIndex = Int.MAX_VALUE
                    locationOverlay.globalZIndex = Int.MAX_VALUE
                    if (detectedLocation != null) {
                        locationOverlay.position = mapController.toLatLng(detectedLocation)
                        detectedLocation.bearing?.let { locationOverlay.bearing = it }
                    }
                }
            }
        }

        lifecycleScope.launch {
            // A progress without a location pushes null, which hides the overlay and stops the
            // camera follow.
            locationProgressUpdatedSubscribeUseCase.progressFlow().collect {
                viewModel.setLocation(it.locationProgress?.location)
            }
        }

        // 이전 상태 반영
        val previousLocation = getLastLocationProgressUseCase()?.location
        // Seeds the state from the last stored progress before the flow emits, and jumps the
        // camera there without animation because no map is drawn yet.
        viewModel.setLocation(previousLocation)
        previousLocation?.let { location ->
            mapController.fitCamera(animate = false, location.latLng)
        }

        // Invoked from stop(); it refits, now animated, to the location known at creation and
        // turns tracking off through showPositions.
        onMapReady = {
            previousLocation?.let { location ->
                showPositions(location.latLng)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These lookups throw if the inflated layout lacks either view.
        val indoorLevelPickerFrame = view.findViewById<FrameLayout>(ResourceIds.indoorLevelPickerFrame)!!
        mapController.initMap(childFragmentManager, indoorLevelPickerFrame, R.id.mapFrame)

        view.findViewById<MaterialButton>(ResourceIds.bearingButton)!!.apply {
            setOnClickListener {
                // Setting TRACKING makes the follow callback above start moving the camera with
                // each location.
                setTrackingStatus(TrackingStatus.TRACKING)
            }
        }
    }

    override fun onDestroyView() {
        // Resetting the flag before the view goes away lets the next stop() flip it back to true,
        // which re-runs the map callbacks against the new map.
        viewModel.setMapInitialized(false)
        super.onDestroyView()
    }

    override fun stop() {
        // The flag must be set before onMapReady runs, so that the callbacks keyed on it have
        // already drawn the overlay and markers when the camera refits.
        viewModel.setMapInitialized(true)
        onMapReady()
    }

    override fun setZoom(zoom: Double) {
        viewModel.setBearingDegree(zoom)
    }

    /**
     * Each map event switches tracking off first so the follow callback does not pull the camera
     * back, then notifies the parent if it is a Listener.
     */
    override fun setAnimationDuration(duration: Long) {
        setTrackingStatus(TrackingStatus.NOT_TRACKING)
        listener?.onDeliveryPinClick(duration)
    }

    override fun reset() {
        setTrackingStatus(TrackingStatus.NOT_TRACKING)
        listener?.onMapEvent()
    }

    override fun setTimeout(orderId: Long) {
        setTrackingStatus(TrackingStatus.NOT_TRACKING)
        listener?.onPickupPinClick(orderId)
    }

    override fun dispatchStart() {
        setTrackingStatus(TrackingStatus.NOT_TRACKING)
    }

    interface Listener {
        fun onDeliveryPinClick(orderId: Long)
        fun onMapEvent()
        fun onPickupPinClick(orderId: Long)
    }

    /**
     * Resolved from parentFragment on every call; when the parent does not implement Listener it
     * is null and events are dropped.
     */
    private val listener: Listener?
        get() = parentFragment as? Listener

    /**
     * With no map yet, the camera jumps without animation. Otherwise it animates only when the
     * position lies outside contentBounds, so a point already on screen leaves the camera where it
     * is.
     */
    fun centerOnPositionIfHidden(position: LatLng) {
        setTrackingStatus(TrackingStatus.NOT_TRACKING)
        val naverMap = mapController.map
        if (naverMap == null) {
            mapController.fitCamera(animate = false, position)
        } else {
            if (naverMap.contentBounds.contains(mapController.toNaverLatLng(position)).not()) {
                mapController.fitCamera(animate = true, position)
            }
        }
    }

    fun showOrders(orders: List<MapOrder>) {
        viewModel.setOrders(orders)
    }

    fun setTrackingStatus(status: TrackingStatus) {
        viewModel.setTrackingStatus(status)
    }

    /**
     * Tracking is turned off so the follow callback cannot override the fit, then the camera
     * animates to frame every given position.
     */
    fun showPositions(vararg positions: LatLng) {
        setTrackingStatus(TrackingStatus.NOT_TRACKING)
        mapController.fitCamera(animate = true, positions = *positions)
    }
}

/**
 * Eases the camera to [latLng], dropping any camera move still running.
 */
private fun com.naver.maps.map.NaverMap.moveCameraFollow(latLng: com.naver.maps.geometry.LatLng) {
    cancelTransitions()
    // Only the camera target changes here, eased rather than jumped, so repeated location updates
    // pan smoothly.
    moveCamera(com.naver.maps.map.CameraUpdate.scrollTo(latLng).animate(com.naver.maps.map.CameraAnimation.Easing))
}
