/*
 * Starts MainActivity for a signed-in rider and opens screens from its drawer. It checks m-cash
 * history and balance pushes, editing the withdraw account, the adjustment tabs, the period
 * selector's calendar, announcements and activities against the server's seeded data. Screens are
 * found as the navigation host's primary fragment. List rows are read after forcing a layout,
 * pushes go through a freshly created messaging service, and dialog fragments are awaited by tag.
 * Most checks poll with waitFor, because data arrives after requests finish and views update
 * later.
 */
package net.fenvinex.lastmile.riderplus

import android.Manifest
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarDate
import app.calendar.draw.MonthView
import app.periodselector.PeriodSelectorDialog
import app.sysavio.LoggedInUserStore
import calendar.view.adapter.SelectableCalendarAdapter
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import net.fenvinex.lastmile.riderplus.presentation.activity.main.MainActivity
import net.fenvinex.lastmile.riderplus.presentation.common.ThemedCalendarView
import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.ActivitiesFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail.AnnouncementDetailFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryFragment
import net.fenvinex.lastmile.riderplus.presentation.service.fcm.AgentFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import util.ViewUtils
import java.util.Calendar

/** M-cash, the period selector, announcements and activities, reached from the drawer of a signed-in rider. */
@RunWith(RobolectricTestRunner::class)
class InfoTest : AppTest() {

    private fun startMain(): MainActivity {
        // Permissions are granted before the activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
        // The copy clears nameCertificationRequired, which storedRider sets to true, and replaces
        // its "stale name" with the name the seeded data uses.
        LoggedInUserStore(app).setUser(storedRider().copy(nameCertificationRequired = false, displayName = "Kim Minsu"))
        return Robolectric.buildActivity(MainActivity::class.java, ViewUtils.createMainIntent(app)).setup().get()
    }

    /**
     * The navigation host's child fragment manager names the screen on top as its primary
     * navigation fragment.
     */
    private fun MainActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun MainActivity.waitForScreen(before: Fragment?): Fragment {
        // Identity is compared with !==, so the screen that was on top before the click cannot
        // satisfy the wait. The new screen also needs its view before it counts.
        assertTrue(waitFor { screen().let { it != null && it !== before && it.view != null } })
        return screen()!!
    }

    /** Opens a screen by its drawer menu entry, as the rider does. */
    private fun MainActivity.openFromDrawer(button: Int): Fragment {
        val before = screen()
        findViewById<View>(button).performClick()
        return waitForScreen(before)
    }

    private fun Fragment.view(id: Int): View = requireView().findViewById(id)
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    private fun Fragment.click(id: Int) = view(id).performClick()
    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)

    /** The list's rows, laid out as on a phone screen. */
    private fun RecyclerView.rows(): List<View> {
        // A RecyclerView binds rows only when measured and laid out, so exact 480 by 1600 specs
        // force that to happen. childCount then holds only the rows that fit in 1600 px.
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 1600)
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * Rows without a view of that id are dropped by mapNotNull instead of failing.
     */
    private fun Fragment.rowTexts(id: Int, list: RecyclerView = view(R.id.recyclerView) as RecyclerView) =
        list.rows().mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }

    /**
     * Keeps only the digits, so "4,000" becomes 4000. A minus sign or decimal point is lost, and a
     * text with no digits throws on toLong.
     */
    private fun amount(text: String) = text.filter(Char::isDigit).toLong()

    /**
     * Each call creates a new service instance and hands it a data-only message built from the
     * given pairs.
     */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(AgentFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("rider@fcm.googleapis.com").setData(mapOf(*data)).build())

    private fun <T : DialogFragment> Fragment.dialog(tag: String): T {
        // The cast is unchecked, so a wrong T is not caught here but where the caller uses the
        // result.
        assertTrue(waitFor { (childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null })
        @Suppress("UNCHECKED_CAST")
        return childFragmentManager.findFragmentByTag(tag) as T
    }

    private fun MainActivity.openAccountInfo(): McashAccountInfoFragment {
        val history = openFromDrawer(R.id.mcashHistoryButton)
        // Account info is reached through the history screen's options menu, not through the
        // drawer.
        shadowOf(this).clickMenuItem(R.id.accountInfo)
        val info = waitForScreen(history) as McashAccountInfoFragment
        // The account number text is empty until the account has loaded, so a non-empty value
        // marks the screen as ready.
        assertTrue(waitFor { info.text(R.id.withdrawAccountNumberText).isNotEmpty() })
        return info
    }

    /** Edit mode, a new withdraw account filled in; answers the bank list the spinner offers. */
    private fun McashAccountInfoFragment.fillWithdrawAccount(holder: String, number: String, bank: String): List<String> {
        click(R.id.editWithdrawAccountInfoButton)
        val spinner = view(R.id.withdrawAccountBankSpinner) as Spinner
        // The bank list loads asynchronously, and the adapter count stays 0 until it arrives.
        assertTrue(waitFor { spinner.adapter.count > 0 })
        val banks = (0 until spinner.adapter.count).map {
            spinner.adapter.getView(it, null, spinner).findViewById<TextView>(R.id.bankNameText).text.toString()
        }
        spinner.setSelection(banks.indexOf(bank))
        // The listener is called directly as well, because setSelection alone does not report the
        // change until a later layout pass. If bank is not in the list, indexOf gives -1.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, spinner.selectedView, banks.indexOf(bank), 0L)
        type(R.id.withdrawAccountHolderInput, holder)
        type(R.id.withdrawAccountNumberInput, number)
        click(R.id.applyChangeButton)
        return banks
    }

    private fun McashAccountInfoFragment.confirmPassword(password: String) {
        // The password dialog is a child fragment of the account info screen, found by this tag.
        val confirm = dialog<DialogFragment>("require_password_for_mcash_info_update_dialog")
        confirm.requireView().findViewById<EditText>(R.id.passwordInput).setText(password)
        confirm.requireView().findViewById<View>(R.id.submitButton).performClick()
    }

    @Test
    fun mcashHistoryShowsBalanceAndEntriesAndReloadsOnBalancePush() {
        val history = startMain().openFromDrawer(R.id.mcashHistoryButton) as McashHistoryFragment
        assertTrue(waitFor { history.rowTexts(R.id.descriptionText).contains("Motorcycle lease, week 14") })
        // The balance is read only after the seeded entry shows, so it is the total from before
        // the push.
        val before = amount(history.text(R.id.depositAmountText))

        // The entry is added on the server before the push is sent, so the reload that the push
        // triggers already finds it.
        server.addMcashEntry("rider1", "DEPOSIT", 3000.0, "Rainy-day bonus")
        push("event" to "MCASH_BALANCE_CHANGED", "entryType" to "DEPOSIT", "mainCategory" to "ETC", "description" to "Rainy-day bonus")
        // The deposit total must rise by exactly 3000, and the new entry must head the list.
        assertTrue(waitFor { amount(history.text(R.id.depositAmountText)) == before + 3000 })
        assertTrue(waitFor { history.rowTexts(R.id.descriptionText).firstOrNull() == "Rainy-day bonus" })
    }

    @Test
    fun accountInfoEditsWithdrawAccountAfterPasswordConfirm() {
        val info = startMain().openAccountInfo()
        assertEquals("123-45-678901", info.text(R.id.withdrawAccountNumberText))
        assertTrue(info.text(R.id.depositAccountText).isNotEmpty())

        val banks = info.fillWithdrawAccount("Kim Minsu", "333-22-1111", "Kakao Bank")
        assertEquals(listOf("KB Kookmin Bank", "Shinhan Bank", "Woori Bank", "Hana Bank", "Kakao Bank"), banks)
        info.confirmPassword("pass1234")
        // The update is sent only after the password dialog, so the server record is polled.
        assertTrue(waitFor { server.bankAccountOf("rider1")["number"] == "333-22-1111" })
        // The bank is stored as a nested map, and its code must be the one the server gives to the
        // bank chosen in the spinner.
        assertEquals("090", (server.bankAccountOf("rider1")["bank"] as Map<*, *>)["code"])
        assertTrue(waitFor { info.text(R.id.withdrawAccountNumberText) == "333-22-1111" })
        assertEquals(app.getString(R.string.mcash_account_info_applied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun accountInfoEditStopsAtEmptyNumberAndWrongPassword() {
        val info = startMain().openAccountInfo()
        // An empty number must be stopped by the field check. The error shows on the input layout,
        // and no password dialog is opened.
        info.fillWithdrawAccount("Kim Minsu", "", "Woori Bank")
        assertEquals(app.getString(R.string.mcash_account_info_error_account_number_empty),
            info.requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.withdrawAccountNumberInputLayout).error)
        assertNull(info.childFragmentManager.findFragmentByTag("require_password_for_mcash_info_update_dialog"))

        info.type(R.id.withdrawAccountNumberInput, "999-99")
        info.click(R.id.applyChangeButton)
        info.confirmPassword("wrong-pass")
        val message = app.getString(R.string.mcash_account_info_error_password_incorrect_dialog_message)
        assertTrue(dialogHolding(message) != null)
        // This is read right after the error dialog shows, so a wrong password must have left the
        // stored number unchanged.
        assertTrue(server.bankAccountOf("rider1")["number"] != "999-99")
    }

    @Test
    fun mcashAdjustmentsShowSchedulersByStatusInThreeTabs() {
        val adjustment = startMain().openFromDrawer(R.id.mcashAdjustmentButton)
        val tabs = adjustment.view(R.id.tabLayout) as TabLayout
        // The tab count is fixed at 3, and the loop below reads exactly that many pages.
        assertEquals(3, tabs.tabCount)
        val names = (0 until 3).map { position ->
            tabs.getTabAt(position)!!.select()
            var titles = emptyList<String>()
            assertTrue(waitFor {
                // ViewPager2's fragment adapter tags each page "f" plus its item id, which is the
                // position unless the adapter overrides it.
                val page = adjustment.childFragmentManager.findFragmentByTag("f$position")
                // A page that is not yet created, or has no view, yields an empty list, so the
                // wait keeps polling.
                titles = page?.view?.let { page.rowTexts(R.id.titleText) }.orEmpty()
                titles.isNotEmpty()
            })
            titles
        }
        // Each tab must hold exactly one scheduler, and the titles are listed in tab order.
        assertEquals(listOf(listOf("[리스] Motorcycle lease"), listOf("[렌탈] Helmet rental"), listOf("[손해배상] Damage compensation")), names)
    }

    @Test
    fun periodSelectorRangeReloadsHistoryForThatRange() {
        val history = startMain().openFromDrawer(R.id.mcashHistoryButton) as McashHistoryFragment
        // At least two entries must show, so that narrowing the period can visibly drop one.
        assertTrue(waitFor { history.rowTexts(R.id.descriptionText).size >= 2 })

        history.click(R.id.periodSelectButton)
        val selector = history.dialog<PeriodSelectorDialog>(PeriodSelectorDialog.TAG)
        // Subtracts whole days from today through Calendar, so 3 gives the date three days before
        // now.
        fun daysAgo(days: Int) = CalendarDate.fromDate(Calendar.getInstance().apply { add(Calendar.DATE, -days) }.time)
        val calendar = selector.view(R.id.calendarView) as ThemedCalendarView
        val days = calendar.adapter as SelectableCalendarAdapter
        // The first click starts the range and the second ends it. The search button is enabled
        // only once both are chosen.
        days.onDateClicked(daysAgo(3))
        days.onDateClicked(daysAgo(2))
        assertTrue(waitFor { selector.view(R.id.searchButton).isEnabled })
        selector.click(R.id.searchButton)

        val format = java.text.SimpleDateFormat(app.getString(R.string.mcash_history_date_format), java.util.Locale.getDefault())
        // The period text must begin with the range start, formatted the way the history screen
        // formats dates.
        assertTrue(waitFor { history.text(R.id.periodText).startsWith(format.format(daysAgo(3).date)) })
        // The lease entry must stay and the withdrawal must drop out, which shows that the request
        // used the chosen range.
        assertTrue(waitFor { history.rowTexts(R.id.descriptionText).let { "Motorcycle lease, week 14" in it && "Withdrawal to KB Kookmin Bank" !in it } })
    }

    @Test
    fun periodSelectorTapAboveTheFirstWeekSelectsNoDay() {
        val history = startMain().openFromDrawer(R.id.mcashHistoryButton) as McashHistoryFragment
        history.click(R.id.periodSelectButton)
        val selector = history.dialog<PeriodSelectorDialog>(PeriodSelectorDialog.TAG)
        val calendar = selector.view(R.id.calendarView) as ThemedCalendarView
        // Scrolling up by a full height brings an earlier month into view.
        calendar.scrollBy(0, -calendar.height)
        // a month before this one, whose days can all be chosen
        val month = (0 until calendar.childCount).map(calendar::getChildAt).filterIsInstance<MonthView>()
            .first { it.dayStates.isNotEmpty() && it.dayStates.last().date.date.before(java.util.Date()) }
        // The first week starts below the top padding, plus the month name row and the day-of-week
        // row when each is shown. For example, padding 8, name 40 and header 30 give 78.
        val dayTop = month.options.run {
            month.paddingTop + (if (displayMonthName) monthNameHeight else 0) + (if (displayDayOfWeek) dayOfWeekHeight else 0)
        }
        // The tap lands just inside the right padding with an ACTION_UP alone, so only the y
        // position decides which row is hit.
        fun tapAt(y: Int) = month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, month.width - month.paddingRight - 1f, y.toFloat(), 0))
        val days = calendar.adapter as SelectableCalendarAdapter
        val before = days.selector.selectedDays
        // One pixel above the first week must leave the selection unchanged, and one pixel below
        // must change it.
        tapAt(dayTop - 1)
        assertEquals(before, days.selector.selectedDays)
        tapAt(dayTop + 1)
        assertNotEquals(before, days.selector.selectedDays)
    }

    @Test
    fun announcementDetailIsMarkedReadOnServer() {
        val main = startMain()
        val list = main.openFromDrawer(R.id.announceButton)
        // partners-only announcements ("Helmet check") are not for riders
        assertTrue(waitFor { list.rowTexts(R.id.titleText) == listOf("Rainy-day bonus this week", "App update") })
        val first = (list.view(R.id.recyclerView) as RecyclerView).rows()[0]
        // An unread announcement shows the new icon, and the server has no readers for it yet.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.newIconView).visibility)
        assertTrue(server.announcementReadBy(301).isEmpty())

        first.performClick()
        val detail = main.waitForScreen(list) as AnnouncementDetailFragment
        assertTrue(waitFor { detail.text(R.id.titleText) == "Rainy-day bonus this week" })
        // Opening the detail must record reader "1001", the userId that storedRider gives the
        // rider.
        assertTrue(waitFor { server.announcementReadBy(301) == setOf("1001") })
    }

    @Test
    fun unexpectedServerAnswerToActivitiesShowsItsCode() {
        val main = startMain()
        // The plain server takes over only after the main screen is up, so only the activities
        // request gets the 404.
        serverAnswers(404)
        main.openFromDrawer(R.id.activitiesButton)
        val text = app.getString(R.string.error_resolution_network_undefined_error, 404, "").trim()
        // The error may be shown anywhere in the window, so every text in the decor view is
        // searched by prefix.
        assertTrue(waitFor { texts(main.window.decorView).any { it.startsWith(text) } })
    }

    @Test
    fun activitiesShowIncomeAndDeliveredCount() {
        val activities = startMain().openFromDrawer(R.id.activitiesButton) as ActivitiesFragment
        // The count shows "-" until the data arrives, which gives the wait its signal.
        assertTrue(waitFor { activities.text(R.id.totalDeliveredOrderCountText) != "-" })
        // the seed's one delivery of the week (O-5004, fee 4,000)
        assertEquals("1건", activities.text(R.id.totalDeliveredOrderCountText))
        assertEquals("4,000원", activities.text(R.id.totalIncomeText))
    }
}
