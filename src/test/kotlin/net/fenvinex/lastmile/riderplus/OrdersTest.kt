/*
 * Robolectric tests of the rider's order work, run against the fake server that every test reads
 * and reshapes through its order and rider fields. Helpers start the main activity as agent 1001
 * and then find fragments and dialogs by tag, polling with waitFor. Once a view is found, the
 * tests click it and check the server's fields, its mcash entries or the intent that was started.
 * The first group runs each task on the happy path. The second covers the branches: photo rules, a
 * remembered navigation app, the free give-up window and the errors the server refuses with.
 */
package net.fenvinex.lastmile.riderplus

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.order.detail.OrderCommonDetailFragment
import app.order.pending.detail.PendingOrderDetailDialogFragment
import app.order.pending.dialog.PendingOrderListFragment
import app.sysavio.LoggedInUserStore
import app.ui.deliveryguide.DeliveryGuideDialogFragment
import app.ui.inprogress.helper.InprogressOrderDetailFragment
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.presentation.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import util.ViewUtils

@RunWith(RobolectricTestRunner::class)
class OrdersTest : AppTest() {

    /**
     * Grants permissions and stores an on-duty rider as agent 1001 with no name certification,
     * then builds the main activity. Tests seed their server fields before calling this.
     */
    private fun startMain(): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
        LoggedInUserStore(app).setUser(storedRider(AgentStatus.ON_DUTY).copy(agentId = 1001, nameCertificationRequired = false))
        return Robolectric.buildActivity(MainActivity::class.java, ViewUtils.createMainIntent(app)).setup().get()
    }

    /**
     * Polls until a fragment with this tag exists and is a T, and captures it inside the
     * condition. The reified type lets the safe cast check T at runtime. The assert fails with "no
     * tag" if the fragment never appears, so found is non-null after it.
     */
    private inline fun <reified T : Fragment> FragmentManager.await(tag: String): T {
        var found: T? = null
        assertTrue("no $tag", waitFor { (findFragmentByTag(tag) as? T)?.also { found = it } != null })
        return found!!
    }

    /** The in-progress order's detail in the map's expanded pager. */
    private fun detailOf(main: MainActivity, orderId: Long): OrderCommonDetailFragment {
        var found: OrderCommonDetailFragment? = null
        assertTrue("no detail of $orderId", waitFor {
            // Each in-progress detail page is its own fragment, so every page's child manager is
            // searched for a fragment tagged with the order id.
            found = main.inprogressOrderMapFragment.childFragmentManager.fragments.filterIsInstance<InprogressOrderDetailFragment>()
                .firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("$orderId") as? OrderCommonDetailFragment }
            // A detail counts only once its order number text is filled, so callers get a bound
            // detail rather than an empty one.
            found?.view?.findViewById<TextView>(R.id.orderNumberText)?.text?.isNotEmpty() == true
        })
        return found!!
    }

    private fun Fragment.click(id: Int) {
        val button = requireView().findViewById<View>(id)
        // Buttons may show or become enabled only after the order loads, so the test waits for
        // both. The failure message names the button's resource entry.
        assertTrue("button ${resources.getResourceEntryName(id)} not shown", waitFor { button.visibility == View.VISIBLE && button.isEnabled })
        button.performClick()
        // The condition holds at once, so this call asserts nothing, and its result is discarded.
        waitFor { true }
    }

    /** Whether a shown dialog holds [text]. */
    private fun dialogWith(text: String) = dialogHolding(text) != null

    /**
     * Takes the AppCompat positive button if the dialog is an AlertDialog, and otherwise the
     * platform button1 view.
     */
    private fun Dialog.clickPositive() {
        ((this as? androidx.appcompat.app.AlertDialog)?.getButton(Dialog.BUTTON_POSITIVE) ?: findViewById(android.R.id.button1)).performClick()
        waitFor { true }
    }

    /** The dialog of the dialog fragment shown under [tag] (once it shows). */
    private fun FragmentManager.dialog(tag: String): Dialog {
        // Waits for the fragment first and then for its dialog to show, because a dialog fragment
        // creates its dialog only after it is added.
        val fragment = await<androidx.fragment.app.DialogFragment>(tag)
        assertTrue("$tag not showing", waitFor { fragment.dialog?.isShowing == true })
        return fragment.requireDialog()
    }

    /**
     * Returns the server's field map for the order. Tests read status, riderId and other fields
     * from it by key.
     */
    private fun order(id: Long) = server.orderOf(id)

    /**
     * Registers an enabled package with the shadow package manager, so the app treats that app as
     * installed.
     */
    private fun install(pkg: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = pkg
        applicationInfo = ApplicationInfo().apply { packageName = pkg; enabled = true }
    })

    /** The order picked up, with nothing left to pay: the deliver button shows. */
    private fun pickedUpAndPrepaid(id: Long) {
        server.setOrderField(id, "status", "PICKED_UP")
        server.setOrderField(id, "billingAmount", 0)
        server.setOrderField(id, "billingAmountPayMethod", "PREPAID")
    }

    /** The next activity the app started, from the activity or the application context. */
    private fun started(main: MainActivity): Intent? {
        var next: Intent? = null
        // Tries the activity's shadow first and then the application's. nextStartedActivity takes
        // the intent off Robolectric's queue, so every call sees the next start. Returns null if
        // none comes within the wait.
        waitFor { (shadowOf(main).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { next = it } != null }
        return next
    }

    private fun openPendingList(main: MainActivity): PendingOrderListFragment {
        // The button sits on the map fragment, and the list opens as a dialog fragment in the
        // map's child manager.
        main.inprogressOrderMapFragment.requireView().findViewById<View>(R.id.pendingOrderListButton).performClick()
        return main.inprogressOrderMapFragment.childFragmentManager.await("SubmittedOrderListDialogFragment")
    }

    /**
     * Covers only attached children, so rows outside the laid-out area are left out.
     */
    private fun rowsOf(recycler: RecyclerView): List<View> = (0 until recycler.childCount).map { recycler.getChildAt(it) }

    // ---- the jobs ----

    @Test
    fun pendingOrderListShowsOpenOrders() {
        val list = openPendingList(startMain())
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for both the adapter count and the laid-out rows, because the rows are read from
        // the children.
        assertTrue(waitFor { recycler.adapter?.itemCount == 2 && recycler.childCount == 2 })
        assertEquals(listOf("O-5001", "O-5002"), rowsOf(recycler).map { it.findViewById<TextView>(R.id.orderNumberText).text.toString() })
    }

    /** The pending order's detail dialog, opened from the pending list, and the order detail inside it. */
    private fun openPendingDetail(main: MainActivity, orderNumber: String): Pair<PendingOrderDetailDialogFragment, OrderCommonDetailFragment> {
        val list = openPendingList(main)
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitFor { rowsOf(recycler).any { it.findViewById<TextView>(R.id.orderNumberText).text == orderNumber } })
        // The click opens a detail dialog tagged with the order number minus its O- prefix: O-5001
        // gives SubmittedOrderDetailDialogFragment_5001.
        rowsOf(recycler).first { it.findViewById<TextView>(R.id.orderNumberText).text == orderNumber }.findViewById<View>(R.id.orderCardView).performClick()
        val detailDialog = main.inprogressOrderMapFragment.childFragmentManager
            .await<PendingOrderDetailDialogFragment>("SubmittedOrderDetailDialogFragment_" + orderNumber.removePrefix("O-"))
        var detail: OrderCommonDetailFragment? = null
        // The order detail is nested in the dialog's container, and it counts only once its view
        // exists.
        assertTrue(waitFor { (detailDialog.childFragmentManager.findFragmentById(R.id.orderCommonDetailFragmentContainer) as? OrderCommonDetailFragment)
            ?.also { detail = it }?.view != null })
        return detailDialog to detail!!
    }

    @Test
    fun claimingAPendingOrderIsRecordedAndClosesTheDetail() {
        val (detailDialog, detail) = openPendingDetail(startMain(), "O-5001")
        // the pending order's detail loads its updates too, without an error
        assertTrue(waitFor { withState(detail.viewModel) { it.getUpdatesAsync } is Success })
        detail.click(R.id.claimOrderButton)
        // The claim must assign order 5001 to agent 1001 on the server.
        assertTrue(waitFor { order(5001)["status"] == "ASSIGNED" && order(5001)["riderId"] == 1001L })
        // The dialog counts as closed whether it is still being removed or already gone.
        assertTrue(waitFor { detailDialog.isRemoving || !detailDialog.isAdded })
    }

    @Test
    fun inProgressOrderCardShowsTheOrderFields() {
        val detail = detailOf(startMain(), 5003)
        val text = texts(detail.requireView())
        val v = { id: Int -> detail.requireView().findViewById<TextView>(id).text.toString() }
        assertEquals("O-5003", v(R.id.orderNumberText))
        // Amounts are shown with thousands separators and the won suffix.
        assertEquals("24,000원", v(R.id.billingAmountText))
        assertEquals("5,200원", v(R.id.agentFeeText))
        assertEquals("Call on arrival", v(R.id.noteText))
        // The assertion message is the full list of texts, so a failure shows what was on the
        // card.
        assertTrue(text.toString(), text.any { it.contains("1.9") })
    }

    @Test
    fun pickingUpAnOrderIsRecorded() {
        val detail = detailOf(startMain(), 5003)
        detail.click(R.id.pickUpOrderButton)
        assertTrue(waitFor { order(5003)["status"] == "PICKED_UP" })
    }

    @Test
    fun adjustingThePickupTimeIsRecorded() {
        val detail = detailOf(startMain(), 5003)
        detail.click(R.id.pickupAdjustmentButton)
        val shown = detail.childFragmentManager.dialog("PickUpAdjustmentDialog")
        shown.findViewById<View>(R.id.add10Button).performClick()
        waitFor { true }
        // After the add-ten button, the time text must read 10분 before the request is confirmed.
        assertTrue(waitFor { shown.findViewById<TextView>(R.id.timeText).text == "10분" })
        shown.clickPositive()
        assertTrue(waitFor { order(5003)["lastPickupAdjustment"] != null })
        // An accepted request closes the dialog.
        assertTrue(!shown.isShowing)
    }

    @Test
    fun deliveringAnOrderWithoutPhotoRuleIsRecorded() {
        // Picked up with nothing left to pay, so the deliver button is shown and no photo rule
        // applies.
        pickedUpAndPrepaid(5003)
        val detail = detailOf(startMain(), 5003)
        detail.click(R.id.deliveryOrderButton)
        assertTrue(waitFor { order(5003)["status"] == "DELIVERED" })
        // Delivering also writes a DELIVERY_FEE entry with O-5003 as its reference to the rider's
        // mcash entries.
        assertTrue(server.mcashEntriesOf("rider1").any { it["mainCategory"] == "DELIVERY_FEE" && it["referenceNumber"] == "O-5003" })
    }

    @Test
    fun givingUpAnOrderChargesTheFee() {
        val detail = detailOf(startMain(), 5003)
        detail.click(R.id.giveUpOrderButton)
        detail.childFragmentManager.dialog("GiveUpOrderDialogFragment").clickPositive()
        // Giving up returns the order to SUBMITTED and clears its rider.
        assertTrue(waitFor { order(5003)["status"] == "SUBMITTED" && order(5003)["riderId"] == null })
        // Assigned 12 minutes ago: past the free window, so the rider's free give-up does not apply.
        val fee = server.mcashEntriesOf("rider1").last()
        assertEquals(listOf("GIVE_UP_ORDER_FEE", "WITHDRAW", 3000.0), listOf(fee["mainCategory"], fee["entryType"], fee["amount"]))
    }

    @Test
    fun confirmingChangedFieldsIsRecorded() {
        val detail = detailOf(startMain(), 5003)
        val changes = detail.requireView().findViewById<android.view.ViewGroup>(R.id.orderChangedLayout)
        // Seeded order 5003 lists two changed fields before they are confirmed.
        assertTrue(waitFor { changes.childCount == 2 })
        detail.click(R.id.confirmUpdatedFieldsButton)
        // Confirming records 2 as the order's lastConfirmedUpdateId. The list then empties and its
        // label hides.
        assertTrue(waitFor { order(5003)["lastConfirmedUpdateId"] == 2L })
        assertTrue(waitFor { changes.childCount == 0 && detail.requireView().findViewById<View>(R.id.orderChangedLabel).visibility == View.GONE })
    }

    @Test
    fun callingAndTextingTheCustomer() {
        val main = startMain()
        val detail = detailOf(main, 5003)
        detail.click(R.id.deliveryPhoneButton)
        val dial = started(main)!!
        // Calling uses ACTION_DIAL with a tel: URI of the delivery phone.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:010-7777-8888", dial.dataString)
        // An activity that handles SENDTO with the smsto scheme in the default category is
        // registered, so the app finds an app to send with.
        val smsApp = android.content.ComponentName("sms.app", "sms.app.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(smsApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(smsApp,
            android.content.IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("smsto") })
        detail.click(R.id.deliverySendSmsButton)
        // Sending goes through a confirm dialog before the intent starts.
        dialogHolding(app.getString(R.string.send_sms_dialog_title))!!.clickPositive()
        val sms = started(main)!!
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:010-7777-8888", sms.dataString)
        // The body must be one of the app's SMS template values.
        assertTrue(sms.getStringExtra("sms_body") in app.resources.getStringArray(R.array.sms_template_value))
    }

    @Test
    fun navigatingWithTmapEndsInTheLicenceErrorToast() {
        install(app.getString(R.string.package_name_tmap_kt))
        val detail = detailOf(startMain(), 5003)
        detail.click(R.id.deliveryNaviButton)
        val dialog = detail.childFragmentManager.dialog("NavigationSelectorDialog")
        dialog.findViewById<View>(R.id.tmapRadio).performClick()
        dialog.clickPositive()
        // The T map licence check refuses this build's key: the app says so instead of routing.
        val refused = app.getString(R.string.navigation_tmap_navi_error, "").substringBefore("(")
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast()?.startsWith(refused) == true })
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun extraChargeBreakdownAndReturnRequestedDialogs() {
        // Order 5002 is given to the rider with RETURN status, so its detail offers the
        // return-requested info button.
        server.setOrderField(5002, "riderId", 1001L)
        server.setOrderField(5002, "status", "RETURN")
        server.setOrderField(5002, "assignedAt", "now-30m")
        val main = startMain()
        val detail = detailOf(main, 5003)
        detail.click(R.id.extraChargeDetailButton)
        // The breakdown dialog of order 5003 must list a Night item of 1,000원.
        assertTrue(dialogWith("Night") && dialogWith("1,000원"))
        detailOf(main, 5002).click(R.id.returnRequestedInfoButton)
        assertTrue(dialogWith(app.getString(R.string.return_requested_info_description)))
    }

    @Test
    fun completedOrdersGroupedByDateOpenTheirDetail() {
        val main = startMain()
        main.findViewById<View>(R.id.dailyCompletedOrdersButton).performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The button navigates the nav host to the completed-order list.
        assertTrue(waitFor { host.navController.currentDestination?.id == R.id.completedOrderListFragment })
        // primaryNavigationFragment is the fragment of the current destination.
        val list = host.childFragmentManager.primaryNavigationFragment!!
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitFor { rowsOf(recycler).any { it.findViewById<TextView>(R.id.orderNumberText)?.text == "O-5004" } })
        // Rows include date headers as well as order cards.
        assertTrue(rowsOf(recycler).any { it.findViewById<TextView>(R.id.dateText) != null })
        rowsOf(recycler).first { it.findViewById<TextView>(R.id.orderNumberText)?.text == "O-5004" }.findViewById<View>(R.id.orderCardView).performClick()
        assertTrue(waitFor { host.navController.currentDestination?.id == R.id.completedOrderDetailFragment })
        val detail = host.childFragmentManager.primaryNavigationFragment!!
        assertTrue(waitFor { detail.view?.findViewById<TextView>(R.id.orderNumberText)?.text == "O-5004" })
    }

    @Test
    fun deliveryGuideFromTheOrderMenu() {
        val main = startMain()
        detailOf(main, 5003)
        val toolbar = main.inprogressOrderMapFragment.requireView().findViewById<Toolbar>(R.id.expandedToolbar)
        // performIdentifierAction returns true only when the menu item was handled.
        assertTrue(toolbar.menu.performIdentifierAction(R.id.deliveryGuideButton, 0))
        var guide: DeliveryGuideDialogFragment? = null
        // The guide shows as a dialog fragment in the map's child manager.
        assertTrue(waitFor { main.inprogressOrderMapFragment.childFragmentManager.fragments.filterIsInstance<DeliveryGuideDialogFragment>().firstOrNull()?.also { guide = it } != null })
        // Its text is read from the decor view of the dialog's window.
        assertTrue(waitFor { texts(guide!!.requireDialog().window!!.decorView).contains("Two bags; the soup bag stays upright.") })
    }

    // ---- rules and branches ----

    @Test
    fun photoRequiredDeliveryCompletesOnceThePhotoIsUploaded() {
        pickedUpAndPrepaid(5003)
        server.setOrderField(5003, "deliveredPhotoRequired", true)
        val main = startMain()
        val detail = detailOf(main, 5003)
        detail.click(R.id.deliveryOrderButton)
        // With a photo required, the first tap does not deliver the order and asks for a photo
        // instead.
        assertEquals("PICKED_UP", order(5003)["status"])
        dialogHolding(app.getString(R.string.delivery_photo_required_alert_title))!!.clickPositive()
        var camera: Intent? = null
        // Started intents other than image capture are consumed and skipped while waiting.
        waitFor { started(main)?.takeIf { it.action == MediaStore.ACTION_IMAGE_CAPTURE }?.also { camera = it } != null }
        assertNotNull(camera)
        // the camera app writes the photo to the file the app handed it
        val photo = java.io.File(app.cacheDir, "delivery_photos").listFiles()!!.single()
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, photo.outputStream())
        // Feeds RESULT_OK for the capture intent back to the activity, which then uploads the
        // file.
        shadowOf(main).receiveResult(camera, android.app.Activity.RESULT_OK, null)
        assertTrue(waitFor { order(5003)["photoUrl"] != null })
        // once the server holds the photo, the detail no longer asks for one
        assertTrue(waitFor { detail.requireView().findViewById<View>(R.id.deliveryPhotoRequiredLabel).visibility == View.GONE })
        detail.click(R.id.deliveryOrderButton)
        assertTrue(waitFor { order(5003)["status"] == "DELIVERED" })
    }

    @Test
    fun aRememberedNavigationAppRoutesWithoutAsking() {
        install(app.getString(R.string.package_name_kakao_map))
        val main = startMain()
        val detail = detailOf(main, 5003)
        detail.click(R.id.deliveryNaviButton)
        val dialog = detail.childFragmentManager.dialog("NavigationSelectorDialog")
        // Only one map app is installed, so the radio for the navigation app that is not installed
        // is disabled.
        assertTrue(!dialog.findViewById<View>(R.id.kakaoNaviRadio).isEnabled)
        dialog.findViewById<View>(R.id.kakaoMapRadio).performClick()
        dialog.findViewById<View>(R.id.rememberSelectionCheckbox).performClick()
        dialog.clickPositive()
        // Polls for the next ACTION_VIEW intent and skips any others.
        val route = { var r: Intent? = null; waitFor { started(main)?.takeIf { it.action == Intent.ACTION_VIEW }?.also { r = it } != null }; r }
        // each button routes to its own place: the delivery place, then the pickup place
        assertEquals("daummaps://route?ep=37.492,127.023&by=CAR", route()!!.dataString)
        // The second time the remembered app opens at once.
        detail.click(R.id.pickUpNaviButton)
        assertEquals("daummaps://route?ep=37.4979,127.0276&by=CAR", route()!!.dataString)
        // The selector dialog is not added again for the remembered app.
        assertEquals(null, detail.childFragmentManager.findFragmentByTag("NavigationSelectorDialog"))
    }

    @Test
    fun givingUpInTheFreeWindowUsesAFreeGiveUp() {
        // Assigned just now, so the give-up falls inside the free window. Unlike the 12-minute
        // case, no fee entry is written.
        server.setOrderField(5003, "assignedAt", "now")
        val detail = detailOf(startMain(), 5003)
        detail.click(R.id.giveUpOrderButton)
        detail.childFragmentManager.dialog("GiveUpOrderDialogFragment").clickPositive()
        assertTrue(waitFor { order(5003)["status"] == "SUBMITTED" })
        assertTrue(server.mcashEntriesOf("rider1").none { it["mainCategory"] == "GIVE_UP_ORDER_FEE" })
    }

    @Test
    fun pickingUpBeforeTheOrderIsReadyShowsTheServerError() {
        server.setOrderField(5002, "riderId", 1001L)
        server.setOrderField(5002, "status", "ASSIGNED")
        // Order 5002 is assigned just now, and the server refuses the pickup because the order is
        // not ready.
        server.setOrderField(5002, "assignedAt", "now")
        val main = startMain()
        val detail = detailOf(main, 5002)
        detail.click(R.id.pickUpOrderButton)
        // The dialog shows the app's generic remote-error text, with the server's message on a new
        // line.
        assertTrue(dialogWith(app.getString(R.string.error_resolution_remote_undefined_error) + "\nThe order is not ready yet"))
        assertEquals("ASSIGNED", order(5002)["status"])
    }

    @Test
    fun claimingPastTheOrderLimitShowsTheAppsMessage() {
        // With a limit of one and order 5003 already assigned, a second claim is invalid, so the
        // app's own message shows and 5001 keeps no rider.
        server.setRiderField("rider1", "limitOrderCount", 1L)
        val (_, detail) = openPendingDetail(startMain(), "O-5001")
        detail.click(R.id.claimOrderButton)
        assertTrue(dialogWith(app.getString(R.string.error_resolution_remote_invalid_action)))
        assertEquals(null, order(5001)["riderId"])
    }

    @Test
    fun aRefusedPickupAdjustmentShowsItsErrorDialog() {
        val detail = detailOf(startMain(), 5003)
        // adjusted already, from another device
        server.setOrderField(5003, "lastPickupAdjustment", mapOf("requestedPickupAt" to "now+10m", "createdAt" to "now", "applicantType" to "AGENT"))
        // The field is set after the detail is shown, so the dialog still opens and only the
        // server refuses the request.
        detail.click(R.id.pickupAdjustmentButton)
        val shown = detail.childFragmentManager.dialog("PickUpAdjustmentDialog")
        shown.findViewById<View>(R.id.add10Button).performClick()
        waitFor { true }
        shown.clickPositive()
        assertTrue(dialogWith(app.getString(R.string.error_resolution_remote_not_allow_pickup_delay_order_setting)))
        // The refusal also leaves adjustAsync in the view model as a Fail.
        assertTrue(withState(detail.viewModel) { it.adjustAsync } is Fail)
    }
}
