/*
 * Robolectric tests of the in-progress order map, driven through a fake server that the tests
 * reshape before the activity starts. Each test grants permissions and stores a signed-in rider,
 * then builds the main activity and reaches the map fragment. The nested OrderMapFragment holds
 * the marker components keyed by order id, and the view model holds the selected order. Tests poll
 * with waitFor until the asynchronous loads land, then check markers, cards, the bottom sheet,
 * tracking icons, banners, order bubbles and the persistent service's overlay windows.
 */
package net.fenvinex.lastmile.riderplus

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import app.ordermap.OrderMapFragment
import app.sysavio.LoggedInUserStore
import com.airbnb.mvrx.withState
import com.naver.maps.map.overlay.OverlayImage
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.presentation.activity.main.MainActivity
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment
import net.fenvinex.lastmile.riderplus.presentation.service.persistent.PersistentService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import android.content.Context
import util.ViewUtils

@RunWith(RobolectricTestRunner::class)
class MapTest : AppTest() {

    /** rider1 as sign-in stores them (agent 1001, to whom the seed's order 5003 is assigned). */
    private fun signIn(status: AgentStatus) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
        LoggedInUserStore(app).setUser(storedRider(status).copy(nameCertificationRequired = false, agentId = 1001))
    }

    /**
     * Builds the main activity after signing in, and returns the in-progress map fragment that the
     * activity holds.
     */
    private fun startMap(status: AgentStatus = AgentStatus.ON_DUTY): InprogressOrderMapFragment {
        signIn(status)
        val main = Robolectric.buildActivity(MainActivity::class.java, ViewUtils.createMainIntent(app)).setup().get()
        return main.inprogressOrderMapFragment
    }

    /**
     * The cast throws if no fragment with this tag has been added to the map's child manager.
     */
    private fun orderMap(map: InprogressOrderMapFragment) =
        map.childFragmentManager.findFragmentByTag("OrderMapFragment") as OrderMapFragment

    /**
     * Reads selectedOrderId from the map view model's current state.
     */
    private fun selectedOrderId(map: InprogressOrderMapFragment) = withState(map.viewModel) { it.selectedOrderId }

    /** Order 5001 handed to rider1 by the back office, so the rider has two in-progress orders. */
    private fun assignSecondOrder() {
        // Callers run this before the activity is built, so the first load already sees two
        // in-progress orders, 5001 and the seeded 5003.
        server.setOrderField(5001, "riderId", 1001L)
        server.setOrderField(5001, "status", "ASSIGNED")
        server.setOrderField(5001, "assignedAt", "now-1m")
    }

    @Test
    fun inProgressOrderShowsPinsCardAndDetailSheet() {
        val map = startMap()
        // Markers appear only after the orders load, so the test polls until order 5003 has a
        // component.
        assertTrue(waitFor { orderMap(map).mapController.components.get(5003L) != null })
        val pins = orderMap(map).mapController.components.get(5003L)
        // Pickup and delivery latitudes of order 5003 are compared within 1e-6.
        assertEquals(37.4979, pins.pickUpMarker.position.latitude, 1e-6)
        assertEquals(37.4920, pins.deliveryMarker.position.latitude, 1e-6)
        // A marker whose map is set has been placed on the map, and both markers must be.
        assertTrue(pins.pickUpMarker.map != null && pins.deliveryMarker.map != null)

        val card = map.requireView().findViewById<View>(R.id.collapsedPager)
        assertTrue(waitFor { texts(card).containsAll(listOf("Pho Saigon Gangnam", "Seoul Gangnam-gu Gangnam-daero 396")) })

        // the card opens the sheet with the order's detail
        (card as ViewGroup).getChildAt(0).let { (it as ViewGroup).getChildAt(0) }.performClick()
        assertTrue(waitFor { map.bottomSheetController.behavior.state == 3 })
        assertTrue(texts(map.requireView().findViewById(R.id.expandedPager)).contains("Seoul Seocho-gu Seocho-daero 77 5F"))
    }

    @Test
    fun pinTapSelectsItsOrder() {
        assignSecondOrder()
        val map = startMap()
        // Two components are expected: one for the seeded order and one for the order that
        // assignSecondOrder hands over.
        assertTrue(waitFor { orderMap(map).mapController.components.size() == 2 })
        val pin = orderMap(map).mapController.components.get(5001L).deliveryMarker
        // A marker is not a view, so the test calls its click listener directly and passes the
        // marker itself.
        pin.onClickListener.onClick(pin)
        assertTrue(waitFor { selectedOrderId(map) == 5001L })
        // Selecting the order also moves the collapsed card to that order's text.
        assertTrue(waitFor { texts(map.requireView().findViewById(R.id.collapsedPager)).contains("Burger House Yeoksam") })
    }

    @Test
    fun followMeAndCompassButtonsSwitchTracking() {
        val map = startMap()
        assertTrue(waitFor { orderMap(map).mapController.map != null })
        val overlay = orderMap(map).mapController.map!!.locationOverlay
        val view = orderMap(map).requireView()

        // Each click moves tracking one step, and the overlay's sub icon shows the step: first the
        // activate icon, then the bearing icon.
        view.findViewById<View>(R.id.locationTrackButton).performClick()
        assertTrue(waitFor { overlay.subIcon == OverlayImage.fromResource(R.drawable.ic_my_location_sub_activate) })
        view.findViewById<View>(R.id.locationTrackButton).performClick()
        assertTrue(waitFor { overlay.subIcon == OverlayImage.fromResource(R.drawable.ic_my_location_sub_bearing) })
        // the compass button goes back to plain following, which keeps the camera on the rider
        view.findViewById<View>(R.id.bearingButton).performClick()
        assertTrue(waitFor { overlay.subIcon == OverlayImage.fromResource(R.drawable.ic_my_location_sub_activate) })
        // The service is created and sent a start command so that the simulated fix below reaches
        // the map. It is destroyed at the end of the test.
        val service = Robolectric.buildService(PersistentService::class.java, Intent(app, PersistentService::class.java)).create().startCommand(0, 1)
        // A 5 m GPS fix stamped with the current time. With plain following on, the camera target
        // is expected to move to its latitude.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER)
            .apply { latitude = 37.5004; longitude = 127.0339; accuracy = 5f; time = System.currentTimeMillis() })
        assertTrue(waitFor { Math.abs(orderMap(map).mapController.map!!.cameraPosition.target.latitude - 37.5004) < 1e-6 })
        service.destroy()
    }

    @Test
    fun ordersFinishedWhileAwayLeaveNoPins() {
        assignSecondOrder()
        signIn(AgentStatus.ON_DUTY)
        val main = Robolectric.buildActivity(MainActivity::class.java, ViewUtils.createMainIntent(app)).setup()
        // Kept as a lambda so that every poll reads the fragment and its components afresh.
        val components = { orderMap(main.get().inprogressOrderMapFragment).mapController.components }
        assertTrue(waitFor { components().size() == 2 })
        // both orders are delivered while the rider is away; coming back reloads the list
        main.pause().stop()
        server.setOrderField(5001, "status", "DELIVERED")
        server.setOrderField(5003, "status", "DELIVERED")
        // The activity resumes without being re-created, so only the reload on return can clear
        // the two pins.
        main.start().resume()
        assertTrue(waitFor { components().size() == 0 })
    }

    @Test
    fun operationBannerShowsPickUpDelay() {
        val map = startMap()
        val banner = map.requireView().findViewById<View>(R.id.notificationPagerFrame)
        // The banner becomes visible only after the notices load, hence the poll before its text
        // is read.
        assertTrue(waitFor { banner.visibility == View.VISIBLE })
        assertTrue(texts(banner).contains(app.getString(R.string.operation_notification_pick_up_delay_occurred)))
    }

    @Test
    fun goingOnDutyChecksLocation() {
        // The server and the stored rider both start off duty, so they agree before the switch.
        server.setRiderField("rider1", "status", "OFF_DUTY")
        val map = startMap(AgentStatus.OFF_DUTY)
        val mapView = orderMap(map).requireView()
        val notFound = mapView.findViewById<View>(R.id.locationNotFoundIndicator)
        // While the rider is off duty, the compass button is gone and the not-found indicator
        // stays hidden.
        assertTrue(waitFor { mapView.findViewById<View>(R.id.bearingButton).visibility == View.GONE })
        assertEquals(View.GONE, notFound.visibility)

        // The on-duty button belongs to the activity, not to the map fragment.
        map.requireActivity().findViewById<View>(R.id.onDutyButton).performClick()
        assertTrue(waitFor { server.riderField("rider1", "status") == "ON_DUTY" })
        // no location yet: the rider is told so, and the follow-me button waits for one
        assertTrue(waitFor { notFound.visibility == View.VISIBLE })
        assertEquals(View.GONE, mapView.findViewById<View>(R.id.locationTrackButton).visibility)
        assertEquals(View.VISIBLE, mapView.findViewById<View>(R.id.bearingButton).visibility)
    }

    @Test
    fun orderBubbleOnMapSelectsOrder() {
        assignSecondOrder()
        val map = startMap()
        // The frame's first child holds one bubble per in-progress order.
        val frame = map.requireView().findViewById<ViewGroup>(R.id.dordaVelFrame)
        val bubbles = { frame.getChildAt(0) as ViewGroup }
        assertTrue(waitFor { bubbles().visibility == View.VISIBLE && bubbles().childCount == 2 })
        // Bubbles are matched by their order-number text, not by position.
        val second = (0 until 2).map { bubbles().getChildAt(it) }.first { texts(it).contains("O-5001") }
        second.performClick()
        assertTrue(waitFor { selectedOrderId(map) == 5001L })
        val first = (0 until 2).map { bubbles().getChildAt(it) }.first { texts(it).contains("O-5003") }
        // The bubble that is not selected is dimmed below full alpha, while the selected one is
        // fully opaque.
        assertTrue(waitFor { first.alpha < 1f && second.alpha == 1f })
    }

    @Test
    fun overlayBubblesOverOtherAppsOpenTheOrder() {
        assignSecondOrder()
        signIn(AgentStatus.ON_DUTY)
        // Overlay permission is granted, so the service can add its bubbles as windows over other
        // apps.
        ShadowSettings.setCanDrawOverlays(true)
        // The service is only created, with no start command, so the bubbles must come from
        // creation alone.
        val service = Robolectric.buildService(PersistentService::class.java).create().get()
        // The window manager's shadow lists every view that was added as a window.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE))
        val bubble = { windows.views.firstOrNull { texts(it).contains("O-5001") } }
        assertTrue(waitFor { bubble()?.visibility == View.VISIBLE })
        val bubbles = bubble() as ViewGroup
        (0 until bubbles.childCount).map { bubbles.getChildAt(it) }.first { texts(it).contains("O-5001") }.performClick()
        val opened = shadowOf(app).nextStartedActivity
        // The started intent carries the order id as the selectedOrderId query parameter of its
        // data URI.
        assertEquals("5001", opened.data!!.getQueryParameter("selectedOrderId"))
        // Destroying the service must also remove its bubble windows.
        service.onDestroy()
        assertTrue(windows.views.none { texts(it).contains("O-5001") })
        // the link opens the in-progress map with that order selected
        val map = (openLink(opened) as MainActivity).inprogressOrderMapFragment
        assertTrue(waitFor { selectedOrderId(map) == 5001L })
    }
}
