/*
 * Drives the rider app's payment screens under Robolectric against the test server. Each test
 * first marks order 5003 as picked up with no payments, starts MainActivity for an on-duty rider
 * and waits for the payment button in the map sheet. It then acts through the payment selector or
 * the order's payment history. Card charges, cancellations and receipts leave the app as intents:
 * the test catches each with nextActivity and answers it through AppHost with one shared
 * KisTerminal, whose next reply can be set to a refusal. Assertions read the server's stored
 * payments for the order, not only the screen.
 */
package net.fenvinex.lastmile.riderplus

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.ResourceIds
import app.payment.selector.PaymentFragment
import app.sysavio.LoggedInUserStore
import com.google.firebase.messaging.RemoteMessage
import com.google.android.material.textfield.TextInputLayout
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.presentation.activity.main.MainActivity
import net.fenvinex.lastmile.riderplus.presentation.service.fcm.AgentFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.host.AppHost
import stubs.kis.KisTerminal
import java.util.concurrent.TimeUnit
import util.ViewUtils

@RunWith(RobolectricTestRunner::class)
class PaymentTest : AppTest() {

    /**
     * Set only in openPickedUpOrder, so main and replyAsKis need that to have run first; every
     * test gets there through openSelector, tapCardPayment or openHistory.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, so each read gives the activity of the controller current at that moment rather
     * than one captured earlier.
     */
    private val main get() = controller.get()

    /** rider1 with order 5003 picked up (24,000 KRW to collect), on the order's detail in the map's sheet. */
    private fun openPickedUpOrder(): View {
        // These fields are set before the activity is built, so its first load already sees a
        // picked-up order; the empty payments list is what the isNullOrEmpty and size == 1 checks
        // later count from.
        server.setOrderField(5003, "status", "PICKED_UP")
        server.setOrderField(5003, "pickedUpAt", "now-2m")
        server.setOrderField(5003, "payments", ArrayList<Any>())
        // Granted before setup, so MainActivity is created with location, phone and camera
        // permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
        // Stored before buildActivity, so the user is in place when MainActivity is created; name
        // certification is switched off for this rider.
        LoggedInUserStore(app).setUser(storedRider(AgentStatus.ON_DUTY).copy(nameCertificationRequired = false, agentId = 1001))
        controller = Robolectric.buildActivity(MainActivity::class.java, ViewUtils.createMainIntent(app)).setup()
        // The search is limited to the expanded pager of the map fragment's sheet, so a view with
        // the same id elsewhere in the activity cannot match.
        val sheet = main.inprogressOrderMapFragment.requireView().findViewById<View>(R.id.expandedPager)
        var button: View? = null
        // The assignment inside the condition carries the found view out of the lambda, and only a
        // visible button counts.
        assertTrue(waitFor { button = find(sheet) { it.id == ResourceIds.paymentOrderButton && it.visibility == View.VISIBLE }; button != null })
        return button!!
    }

    /**
     * Depth-first and pre-order: the view is tested before its children, children in index order,
     * and the first match wins. A null view gives null, so callers may pass a view that does not
     * exist yet.
     */
    private fun find(view: View?, test: (View) -> Boolean): View? = when {
        view == null -> null
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    /**
     * Checks this manager first, then recurses into each fragment's child manager in list order,
     * so a fragment added by a nested fragment is still found; null when no manager holds the tag.
     */
    private fun fragmentByTag(manager: FragmentManager, tag: String): Fragment? =
        manager.findFragmentByTag(tag) ?: manager.fragments.firstNotNullOfOrNull { fragmentByTag(it.childFragmentManager, tag) }

    private fun openSelector(): PaymentFragment {
        // The wait below asserts that the remaining amount shows 24,000, so the selector has
        // loaded the order before any test types into it.
        openPickedUpOrder().performClick()
        var selector: PaymentFragment? = null
        assertTrue(waitFor {
            // The nullable cast leaves selector null while the tag is absent, which makes the
            // condition false instead of throwing.
            selector = fragmentByTag(main.supportFragmentManager, "PaymentSelectorFragment") as PaymentFragment?
            selector?.view?.findViewById<TextView>(R.id.remainBillingAmountText)?.text?.contains("24,000") == true
        })
        return selector!!
    }

    /** Pays the amount in the selector by card: the KIS module takes it from there. */
    private fun tapCardPayment() = openSelector().requireView().findViewById<View>(R.id.cardPaymentButton).performClick()

    /**
     * Null when the order has no payments entry. The unchecked cast takes each payment as a
     * string-keyed map, from which the tests read payMethod, amount, paymentStatus, card and
     * cashReceipt.
     */
    private fun payments(orderId: Long) = server.orderOf(orderId)["payments"] as List<Map<String, Any?>>?

    /** The KIS terminal app, installed on the device; the host hands it each request the app starts. */
    private val kis = KisTerminal()
    /**
     * Card tests call this before tapping; kisNotInstalledSendsRiderToStore depends on leaving it
     * out.
     */
    private fun installKis() = AppHost.installKis(app)
    private fun replyAsKis(request: Intent) = AppHost.handToKis(kis, app, request, controller)

    /**
     * 30000 against a 24,000 bill sets the amount error on the input layout and records nothing;
     * 24000, equal to the bill, leaves no error.
     */
    @Test
    fun selectorChecksAmountAgainstRemainingBill() {
        val selector = openSelector().requireView()
        assertTrue(texts(selector).contains("24,000"))
        selector.findViewById<EditText>(R.id.currentBillingAmountInput).setText("30000")
        selector.findViewById<View>(R.id.cashPaymentButton).performClick()
        assertTrue(waitFor { selector.findViewById<TextInputLayout>(R.id.currentBillingAmountInputLayout).error ==
            app.getString(R.string.payment_selector_dialog_error_current_billing_amount) })
        // nothing is charged; within the bill the error clears
        assertTrue(payments(5003).isNullOrEmpty())
        selector.findViewById<EditText>(R.id.currentBillingAmountInput).setText("24000")
        assertTrue(waitFor { selector.findViewById<TextInputLayout>(R.id.currentBillingAmountInputLayout).error == null })
    }

    /**
     * Pays 10,000 of 24,000: afterwards the server holds one CASH payment and the selector shows
     * 24,000 - 10,000 = 14,000 still to bill.
     */
    @Test
    fun cashPaymentIsRecordedByServer() {
        val selector = openSelector().requireView()
        selector.findViewById<EditText>(R.id.currentBillingAmountInput).setText("10000")
        selector.findViewById<View>(R.id.cashPaymentButton).performClick()
        // The prompt's text carries the entered amount with a thousands separator, 10000 shown as
        // 10,000.
        val confirm = dialogHolding("10,000원을 현금으로 결제하시겠습니까?") as androidx.appcompat.app.AlertDialog
        // NEGATIVE is the button that goes ahead with the payment here, since the server is then
        // expected to hold it.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(waitFor { payments(5003)?.size == 1 })
        assertEquals("CASH", payments(5003)!![0]["payMethod"])
        // the app settles for a second before it reads the order back: let that time pass
        assertTrue(waitFor { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); texts(selector).contains("14,000") })
    }

    /**
     * With the amount input left untouched, the whole 24,000 is charged: the prompt shows 24,000
     * and one payment of that amount is stored.
     */
    @Test
    fun fullCashPaymentDeliversOrder() {
        val selector = openSelector().requireView()
        selector.findViewById<View>(R.id.cashPaymentButton).performClick()
        (dialogHolding("24,000원을 현금으로 결제하시겠습니까?") as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // paid in full: after the settling second the app delivers the order and shows nothing left to bill
        assertTrue(waitFor { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); server.orderOf(5003)["status"] == "DELIVERED" })
        // single() also fails if more than one payment was recorded, so a second charge made on
        // delivery would be caught here.
        assertEquals(24000.0, (payments(5003)!!.single()["amount"] as Number).toDouble(), 0.0)
        assertTrue(waitFor { selector.findViewById<TextView>(R.id.remainBillingAmountText).text.toString() == "0" })
    }

    /**
     * The app hands the charge to the terminal by intent. The test checks that intent's action,
     * its amount and the business number, then replies as the terminal.
     */
    @Test
    fun cardPaymentGoesThroughKisTerminal() {
        installKis()
        tapCardPayment()
        val request = nextActivity(main)!!
        assertEquals("com.kismobile.pay", request.action)
        // getIntExtra falls back to 0 when the extra is missing or not an int, so either case
        // fails this check.
        assertEquals(24000, request.getIntExtra("amount", 0))
        assertEquals("2148867890", request.getStringExtra("bizNo"))

        replyAsKis(request)
        assertTrue(waitFor { payments(5003)?.size == 1 })
        assertEquals("CREDITCARD", payments(5003)!![0]["payMethod"])
        assertEquals(24000.0, (payments(5003)!![0]["amount"] as Number).toDouble(), 0.0)
        // After the reply the server holds one CREDITCARD payment of 24,000 whose card map has an
        // approval number.
        assertTrue((payments(5003)!![0]["card"] as Map<*, *>?)?.get("approvalNo") != null)
    }

    @Test
    fun kisNotInstalledSendsRiderToStore() {
        // Without installKis the tap shows the kis_not_installed toast and records no payment.
        tapCardPayment()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.kis_not_installed) })
        // The store intent is looked for first among those the activity started and then among
        // those the application started, so either route passes.
        val store = nextActivity(main) ?: shadowOf(app).nextStartedActivity
        assertTrue(store!!.data.toString().contains("com.kismobile.pay"))
        assertTrue(payments(5003).isNullOrEmpty())
    }

    @Test
    fun kisWithoutPayActivityShowsInvokeFailure() {
        // the package is there, but nothing answers its pay action
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = KisTerminal.PACKAGE; longVersionCode = 100 })
        tapCardPayment()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.kis_failed_to_invoke) })
        assertTrue(payments(5003).isNullOrEmpty())
    }

    @Test
    fun kisRefusalShowsReplyCodeAndMessage() {
        installKis()
        tapCardPayment()
        val request = nextActivity(main)!!
        // Set before replyAsKis, so the reply handed back carries code 7001 and its message; both
        // must appear in the dialog through kis_failure_msg_transaction_error.
        kis.refuseNext("7001", "한도 초과")
        replyAsKis(request)
        assertTrue(dialogHolding(app.getString(R.string.kis_failure_msg_transaction_error, "7001", "한도 초과")) != null)
        assertTrue(payments(5003).isNullOrEmpty())
    }

    /** The order's payment history, opened from the order detail's history button, once its rows show. */
    private fun openHistory(row: Int, addPayments: () -> Unit): View {
        // Called for its setup only; the payment button it returns is not used.
        openPickedUpOrder()
        // These payments are added after MainActivity has loaded the order, so the history rows
        // show the server's state when the history opens.
        addPayments()
        val sheet = main.inprogressOrderMapFragment.requireView().findViewById<View>(R.id.expandedPager)
        find(sheet) { it.id == ResourceIds.paymentHistoryButton && it.visibility == View.VISIBLE }!!.performClick()
        // The history opens inside the navigation host, so its view is taken from the host's
        // primary navigation fragment and polled until the wanted row exists.
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as androidx.navigation.fragment.NavHostFragment
        var view: View? = null
        assertTrue(waitFor { view = host.childFragmentManager.primaryNavigationFragment?.view; find(view) { it.id == row } != null })
        return view!!
    }

    /**
     * Fails on !! when no view with that id is in the tree.
     */
    private fun click(view: View, id: Int) = find(view) { it.id == id }!!.performClick()

    @Test
    fun cardPaymentIsCancelledThroughKis() {
        installKis()
        // A payment with an approval number shows as a card row and one with null as a cash row,
        // as historyShowsRowsAndTotalsFromServer checks.
        val history = openHistory(R.id.cancelPaymentButton) { server.addPayment(5003, "APPROVED", 24000.0, "12345678") }
        click(history, R.id.cancelPaymentButton)
        val request = nextActivity(main)!!
        // A card payment is cancelled through the terminal as well: mode cancel plus the original
        // approval number, and after the reply the server marks the payment CANCELED.
        assertEquals("cancel", request.getStringExtra("mode"))
        assertEquals("12345678", request.getStringExtra("approvalNo"))
        replyAsKis(request)
        assertTrue(waitFor { payments(5003)!![0]["paymentStatus"] == "CANCELED" })
    }

    @Test
    fun cancelledCardReceiptShowsInKis() {
        installKis()
        // A CANCELED card row offers a receipt button; its intent uses the pay action and the same
        // approval number.
        val history = openHistory(R.id.navigateCanceledCardReceiptButton) { server.addPayment(5003, "CANCELED", 24000.0, "12345678") }
        click(history, R.id.navigateCanceledCardReceiptButton)
        val request = nextActivity(main)!!
        assertEquals("com.kismobile.pay", request.action)
        assertEquals("12345678", request.getStringExtra("approvalNo"))
    }

    @Test
    fun cashReceiptIsIssuedThroughKis() {
        installKis()
        val history = openHistory(R.id.issueCashReceiptButton) { server.addPayment(5003, "APPROVED", 24000.0, null) }
        click(history, R.id.issueCashReceiptButton)
        val dialog = dialogHolding(app.getString(R.string.payment_history_van_cash_receipt_number_input_title)) as androidx.appcompat.app.AlertDialog
        // The number is typed into the dialog's input and POSITIVE submits it; the request then
        // goes to the terminal with type cash.
        dialog.findViewById<EditText>(R.id.inputText)!!.setText("01012345678")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val request = nextActivity(main)!!
        assertEquals("cash", request.getStringExtra("type"))
        replyAsKis(request)
        assertTrue(waitFor { (payments(5003)!![0]["cashReceipt"] as Map<*, *>?)?.get("approvalNo") != null })
    }

    @Test
    fun cashCancelOffersCallAndPushRefreshesHistory() {
        // Waits for the cash row's receipt button only to know the row has shown. Cancelling cash
        // starts no terminal request: a notice appears, and its NEGATIVE button dials
        // mcc_phone_number.
        val history = openHistory(R.id.issueCashReceiptButton) { server.addPayment(5003, "APPROVED", 24000.0, null) }
        click(history, R.id.cancelPaymentButton)
        val notice = dialogHolding(app.getString(R.string.payment_history_cancel_cash_dialog_message)) as androidx.appcompat.app.AlertDialog
        notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        val call = nextActivity(main) ?: shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call!!.action)
        assertEquals(app.getString(R.string.mcc_phone_number), call.data!!.schemeSpecificPart)

        // the call centre cancels it; the push brings the cancelled row
        server.setOrderField(5003, "payments", ArrayList<Any>())
        server.addPayment(5003, "CANCELED", 24000.0, null)
        // The messaging service is built and fed the push directly. The data holds the
        // PAYMENT_CANCELED_CASH event and the order id, with the money as a JSON string.
        Robolectric.buildService(AgentFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("rider@fcm.googleapis.com").setData(mapOf("event" to "PAYMENT_CANCELED_CASH", "orderId" to "5003",
                "originName" to "Pho Saigon Gangnam", "modifiedBy" to "1", "money" to "{\"amount\":24000}")).build())
        val fragment = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment
            as net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history.PaymentHistoryFragment
        // The open history must rebuild from the server on the push: its only row is then
        // CanceledCashPaymentHistory.
        assertTrue(waitFor { fragment.adapter.items.map { it.javaClass.simpleName } == listOf("CanceledCashPaymentHistory") })
    }

    /** A tall screen: the list lays out only the rows it shows, and their order follows the payments' times. */
    @Test
    @Config(qualifiers = "+h1000dp")
    fun historyShowsRowsAndTotalsFromServer() {
        // A 10,000 card payment, a 5,000 cash payment and a cancelled 3,000 card payment.
        val history = openHistory(R.id.cancelPaymentButton) {
            server.addPayment(5003, "APPROVED", 10000.0, "11112222")
            server.addPayment(5003, "APPROVED", 5000.0, null)
            server.addPayment(5003, "CANCELED", 3000.0, "33334444")
        }
        val fragment = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment
        val rows = (fragment as net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history.PaymentHistoryFragment).adapter.items
        // Only the row classes are compared here; the amounts are checked through the shown texts
        // below.
        assertEquals(setOf("CardPaymentHistory", "CashPaymentHistory", "CanceledCardPaymentHistory"), rows.map { it.javaClass.simpleName }.toSet())
        // the cancelled card payment does not count as paid: 24,000 - 10,000 - 5,000
        assertTrue(texts(history).toString(), texts(history).containsAll(listOf("24,000원", "9,000원", "10,000원")))
    }
}
