/*
 * Robolectric tests that sign a rider in, open the main activity, and drive the drawer and the
 * account screens it reaches, checking both what the screens show and what the fake server
 * records. Every test starts from startSignedInRider, which stores the rider before building
 * MainActivity. The helpers look up the nav host, the drawer and the current destination afresh on
 * each call and poll with waitFor, because loading and navigation finish asynchronously. Server
 * state is read back through server.riderField and server.agreementAnswer.
 */
package net.fenvinex.lastmile.riderplus

import android.Manifest
import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.cert.CertJsBridge
import app.media.PreferenceStore
import app.order.overlay.DordaVelDialog
import app.sysavio.LoggedInUserStore
import app.web.client.WebArgs
import app.web.client.WebSource
import com.airbnb.mvrx.MvRx
import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.presentation.activity.main.MainActivity
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import util.ViewUtils

/** The drawer and the account screens reached from it: my info, password change, settings, web page. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTest() {

    /**
     * Built once per test in startSignedInRider; every helper and test reaches the screens through
     * it.
     */
    private lateinit var main: MainActivity
    /**
     * Kept from the stored rider so the cookie test can compare it with what the web page
     * receives.
     */
    private lateinit var accessToken: String

    /**
     * Order matters: permissions and the stored user must exist before the activity is built, so
     * setup runs as an already signed-in rider.
     */
    @Before
    fun startSignedInRider() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
        // The display name set here is the one the drawer and my-info assertions expect to see.
        val rider = storedRider(status = AgentStatus.ON_DUTY).copy(nameCertificationRequired = false, displayName = "Kim Minsu")
        accessToken = rider.token.accessToken
        LoggedInUserStore(app).setUser(rider)
        // setup() carries the activity through create, start and resume, so the drawer and nav
        // host exist when a test begins.
        main = Robolectric.buildActivity(MainActivity::class.java, ViewUtils.createMainIntent(app)).setup().get()
    }

    /**
     * These are getters rather than stored values, so each use finds the fragment that is current
     * at that moment.
     */
    private val host get() = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    private val drawer get() = main.supportFragmentManager.findFragmentById(R.id.drawerFragment) as DrawerFragment
    /**
     * The primary navigation fragment of the nav host's child manager is the fragment of the
     * current destination, or null while none is set.
     */
    private fun screen(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    /** Waits for [destination] to be shown with its view, and returns its fragment. */
    private fun reach(destination: Int): Fragment {
        assertTrue("destination ${main.resources.getResourceEntryName(destination)}",
            waitFor { host.navController.currentDestination?.id == destination && screen()?.view != null })
        return screen()!!
    }

    /**
     * requireView throws if the fragment has no view yet, so callers reach the screen before
     * tapping.
     */
    private fun tapDrawer(id: Int) = drawer.requireView().findViewById<View>(id).performClick()
    private fun Fragment.tap(id: Int) = requireView().findViewById<View>(id).performClick()
    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text?.toString()
    /**
     * The cast fails on a screen that is not a preference screen, and the !! fails on an unknown
     * key.
     */
    private fun <T : Preference> Fragment.pref(key: String) = (this as PreferenceFragmentCompat).findPreference<T>(key)!!
    /** Whether a shown alert says [message] (the main screen may show its own prompts too). */
    private fun alertSaying(message: Int) = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .any { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == app.getString(message) }
    private fun riderStatus() = server.riderField("rider1", "status")

    @Test
    fun drawerShowsRiderAndOperationInfoAndChangesDutyStatusOnTheServer() {
        // The drawer fills in asynchronously, so both the name and a non-empty withdrawable amount
        // are polled for.
        assertTrue(waitFor { drawer.view?.findViewById<TextView>(R.id.agentNameText)?.text == "Kim Minsu" })
        assertTrue(waitFor { !drawer.requireView().findViewById<TextView>(R.id.withdrawableText).text.isNullOrEmpty() })

        tapDrawer(R.id.onRestingButton)
        // The tap must reach the fake server, not just change the button state.
        assertTrue(waitFor { riderStatus() == "ON_RESTING" })
        // the drawer shows the change before the rider taps again
        assertTrue(waitFor { drawer.requireView().findViewById<View>(R.id.onRestingButton).isSelected })
        // Switching back proves a second change also reaches the server.
        tapDrawer(R.id.onDutyButton)
        assertTrue(waitFor { riderStatus() == "ON_DUTY" })
    }

    @Test
    fun offDutyIsRefusedWhileTheRiderHasActiveOrders() {
        tapDrawer(R.id.offDutyButton)
        assertTrue(waitFor { alertSaying(R.string.navigation_drawer_agent_status_off_error_text) })
        // Checked only after the alert is up, so the refusal has already been handled and the
        // status must not have reached OFF_DUTY.
        assertTrue(riderStatus() != "OFF_DUTY")
    }

    @Test
    fun myInfoShowsProfileAndLogoutReturnsToSignIn() {
        // riderField returns an untyped value, so the address is cast to a mutable map and changed
        // before my info loads it.
        @Suppress("UNCHECKED_CAST")
        (server.riderField("rider1", "address") as MutableMap<String, Any>)["buildingSecondNo"] = "2"
        tapDrawer(R.id.myInfoButton)
        val myInfo = reach(R.id.myInfoFragment)
        assertTrue(waitFor { myInfo.text(R.id.userIdText) == "rider1" })
        assertEquals("Kim Minsu", myInfo.text(R.id.certNameText))
        // building numbers are joined with a hyphen
        assertEquals("Seoul Gangnam-gu Nonhyeon-ro 508-2 302", myInfo.text(R.id.addressText))

        myInfo.tap(R.id.logoutButton)
        // Logout must start the sign-in activity, clear the stored user and show a toast, all
        // checked right after the tap.
        assertEquals(MainTest.AUTH_ACTIVITY, nextActivity(main)!!.component!!.className)
        assertNull(LoggedInUserStore(app).getUser())
        assertEquals(app.getString(R.string.myinfo_logged_out), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changedPasswordIsRecordedByTheServer() {
        tapDrawer(R.id.myInfoButton)
        reach(R.id.myInfoFragment).tap(R.id.changePasswordButton)
        val change = reach(R.id.changePasswordFragment)
        // The current password is taken from the server so it is the one the server accepts.
        change.type(R.id.currentPasswordInput, server.riderField("rider1", "password") as String)
        change.type(R.id.newPasswordInput, "renewed2024")
        change.type(R.id.newPasswordConfirmInput, "renewed2024")
        change.tap(R.id.submitButton)
        // Success means the server holds the new password and the success alert is shown.
        assertTrue(waitFor { server.riderField("rider1", "password") == "renewed2024" })
        assertTrue(waitFor { alertSaying(R.string.change_password_success_dialog_message) })
    }

    @Test
    fun passwordChangeRefusalsLeaveTheServerPasswordAlone() {
        tapDrawer(R.id.myInfoButton)
        reach(R.id.myInfoFragment).tap(R.id.changePasswordButton)
        val change = reach(R.id.changePasswordFragment)
        // Kept so the end of the test can prove neither refusal changed the server copy.
        val before = server.riderField("rider1", "password")
        // confirmation differs: refused on the screen
        change.type(R.id.currentPasswordInput, "not-the-password1")
        change.type(R.id.newPasswordInput, "renewed2024")
        change.type(R.id.newPasswordConfirmInput, "renewed2025")
        change.tap(R.id.submitButton)
        // A mismatch is caught on the screen and shown as the error of the confirmation field.
        assertEquals(app.getString(R.string.change_password_error_new_password_confirm_not_matched),
            change.requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.newPasswordConfirmInputLayout).error)
        // wrong current password: refused by the server
        change.type(R.id.newPasswordConfirmInput, "renewed2024")
        change.tap(R.id.submitButton)
        assertTrue(waitFor { alertSaying(R.string.change_password_error_dialog_message_password_incorrect) })
        assertEquals(before, server.riderField("rider1", "password"))
    }

    @Test
    fun settingsRootLeadsToApplicationNotificationAndInfoSettings() {
        tapDrawer(R.id.settingsButton)
        reach(R.id.settingsFragment).pref<Preference>("application_detail").performClick()
        reach(R.id.applicationSettingsFragment)
        // Popping the back stack returns to the settings root, and reach waits for it before the
        // next preference is clicked.
        host.navController.popBackStack()
        reach(R.id.settingsFragment).pref<Preference>("notification_detail").performClick()
        reach(R.id.notificationSettingsFragment)
        host.navController.popBackStack()
        reach(R.id.settingsFragment).pref<Preference>("info_detail").performClick()
        reach(R.id.infoSettingsFragment)
    }

    /**
     * Opens the settings root from the drawer, clicks the preference stored under key, and waits
     * for destination.
     */
    private fun openSettings(key: String, destination: Int): Fragment {
        tapDrawer(R.id.settingsButton)
        reach(R.id.settingsFragment).pref<Preference>(key).performClick()
        return reach(destination)
    }

    @Test
    fun applicationSettingsStoreMainAddressTypeAndBubbleToggle() {
        // With overlay permission granted, turning the bubble off needs no prompt.
        ShadowSettings.setCanDrawOverlays(true)
        val settings = openSettings("application_detail", R.id.applicationSettingsFragment)
        val addressType = settings.pref<ListPreference>("main_address_type")
        addressType.performClick()
        (dialogHolding(addressType.title.toString()) as AlertDialog).listView.performItemClick(null, 0, 0)
        assertTrue(waitFor { PreferenceStore(app).mainAddressType == AddressType.BUNJI })

        val bubble = settings.pref<SwitchPreferenceCompat>("order_overlay_enabled")
        assertTrue(bubble.isChecked)
        // The store is read without waiting, so the switch must write the flag at once, while the
        // shown checked state may update later.
        bubble.performClick()
        assertFalse(PreferenceStore(app).isDordaVelEnabled)
        assertTrue(waitFor { !bubble.isChecked })
    }

    @Test
    fun bubbleToggleWithoutOverlayPermissionPromptsAndStaysOff() {
        // No overlay permission and a stored flag of false, so turning the switch on must prompt
        // instead.
        ShadowSettings.setCanDrawOverlays(false)
        PreferenceStore(app).preferences.edit().putBoolean("order_overlay_enabled", false).commit()
        val settings = openSettings("application_detail", R.id.applicationSettingsFragment)
        val bubble = settings.pref<SwitchPreferenceCompat>("order_overlay_enabled")
        bubble.performClick()
        assertTrue(waitFor { settings.childFragmentManager.fragments.any { it is DordaVelDialog } })
        // The store is expected to read true even though the switch itself stays unchecked.
        assertTrue(PreferenceStore(app).isDordaVelEnabled)
        assertFalse(bubble.isChecked)
    }

    @Test
    fun notificationSettingsStoreTheAlarmMusicSwitch() {
        val settings = openSettings("notification_detail", R.id.notificationSettingsFragment)
        var page: Fragment? = null
        // The notification settings screen hosts its preferences in a child container; waitFor
        // keeps the fragment once it appears.
        assertTrue(waitFor { settings.childFragmentManager.findFragmentById(R.id.fragmentContainerView).also { page = it } != null })
        // The alarm music switch starts off, so one click must turn it on in the store.
        assertFalse(PreferenceStore(app).isAlarmMusicEnabled())
        page!!.pref<SwitchPreferenceCompat>("alarm_music").performClick()
        assertTrue(PreferenceStore(app).isAlarmMusicEnabled())
    }

    @Test
    fun informedAgreementDetailRecordsTheAgreementOnTheServer() {
        val info = openSettings("info_detail", R.id.infoSettingsFragment)
        val agreements = info.pref<PreferenceCategory>("agreements")
        var marketing: Preference? = null
        // Remembers the row opened before and waits for a row with the title that is a different
        // object, so after going back it only proceeds once the list has been rebuilt.
        fun openMarketing(): Fragment {
            val shown = marketing
            assertTrue(waitFor {
                (0 until agreements.preferenceCount).map { agreements.getPreference(it) }
                    .firstOrNull { it.title == "Marketing messages" && it !== shown }.also { marketing = it } != null
            })
            marketing!!.performClick()
            return reach(R.id.dorroTecDetailFragment)
        }
        // The server answer starts false, so a true answer later can only come from this test's
        // tap.
        assertEquals(false, server.agreementAnswer("rider1", 3))
        val detail = openMarketing()
        assertEquals("Marketing messages", main.supportActionBar!!.title.toString())
        detail.tap(R.id.agreeRadioButton)
        // Both the server and the radio button on the detail screen must show the agreement.
        assertTrue(waitFor { server.agreementAnswer("rider1", 3) == true && detail.agreeChecked() })
        // back on the list, it is reloaded (new rows): the agreement opens as agreed
        main.onBackPressedDispatcher.onBackPressed()
        reach(R.id.infoSettingsFragment)
        val again = openMarketing()
        assertTrue(waitFor { again.agreeChecked() })
    }

    @Test
    fun agreementNeedingCertificationIsRecordedAfterTheCertificationPage() {
        val info = openSettings("info_detail", R.id.infoSettingsFragment)
        val agreements = info.pref<PreferenceCategory>("agreements")
        var insurance: Preference? = null
        // The agreements load asynchronously, so the test waits for the row and keeps it.
        assertTrue(waitFor {
            (0 until agreements.preferenceCount).map { agreements.getPreference(it) }
                .firstOrNull { it.title == "Insurance data sharing" }.also { insurance = it } != null
        })
        insurance!!.performClick()
        val detail = reach(R.id.dorroTecDetailFragment)
        assertEquals("Insurance data sharing", main.supportActionBar!!.title.toString())
        // the latest version opens first
        val content = detail.requireView().findViewById<WebView>(R.id.webView)
        // The detail loads its text into the web view with a base URL; the latest version is
        // identified by text it contains.
        assertTrue(waitFor { shadowOf(content).lastLoadDataWithBaseURL?.data?.contains("delivery hours") == true })

        detail.tap(R.id.agreeRadioButton)
        // Agreeing here first asks for certification; the positive button must lead to the
        // certification page.
        val ask = dialogHolding(app.getString(R.string.informed_agreement_detail_cert_required_title)) as AlertDialog
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val cert = reach(R.id.certFragment)
        var page: WebView? = null
        // The page's web view is created after the fragment, so it is polled for and kept.
        assertTrue(waitFor { cert.view?.findViewById<WebView>(R.id.webView)?.also { page = it } != null })
        // What the certification page's form does on submit.
        (shadowOf(page).getJavascriptInterface("external") as CertJsBridge).handleCertResult("S2ltIE1pbnN1fDE5OTAwMzE0fDAxMDEyMzQ1Njc4", "CN1")
        // The agreement is recorded on the server only after the certification result arrives.
        assertTrue(waitFor { server.agreementAnswer("rider1", 5) == true })
    }

    /**
     * Reads whether the detail screen shows the agree choice as selected.
     */
    private fun Fragment.agreeChecked() = requireView().findViewById<RadioButton>(R.id.agreeRadioButton).isChecked

    @Test
    fun mallPageOpensInTheBrowser() {
        tapDrawer(R.id.vroongMallButton)
        // The mall opens outside the app, so the next started activity must be a view intent for
        // its address.
        val intent = nextActivity(main)!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://m.mall.example/", intent.dataString)
    }

    @Test
    fun chatInquiryOpensTheWebPageWithTheTokenCookie() {
        tapDrawer(R.id.inquiryChatButton)
        val web = reach(R.id.webFragment)
        // The web screen's arguments sit under MvRx.KEY_ARG; their source must be a plain URL.
        val source = web.requireArguments().getParcelable<WebArgs>(MvRx.KEY_ARG)!!.param as WebSource.FromUrl
        assertEquals("https://bizmessage.kakao.com/chat/open", source.url)
        assertEquals(app.getString(R.string.navigation_drawer_menu_inquiry_chat), main.supportActionBar!!.title.toString())
        // the token as the app holds it ("<type> <token>")
        assertTrue(CookieManager.getInstance().getCookie(source.url).contains("_app_token=$accessToken"))
    }
}
