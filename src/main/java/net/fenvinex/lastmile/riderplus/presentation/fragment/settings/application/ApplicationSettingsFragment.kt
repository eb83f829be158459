/*
 * Shows the application settings from an XML preference resource. It logs analytics events for
 * preference clicks and for saved setting changes, and keeps the order-overlay switch matched to
 * the stored flag and the overlay permission. SharedPreferences events arrive only between
 * onResume and onPause. Preference clicks, dialog requests and PreferenceStore listener callbacks
 * reach this fragment only between onStart and onStop, and those callbacks end in
 * updateDordaVelPref. The navigation-type preference gets the injected store and registry in
 * onViewCreated and opens NavigationTypeDialogFragment, which this fragment answers through
 * NavigationTypeCallback for install checks and install intents.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.settings.application

import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.core.os.bundleOf
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat

import app.analytics.category.AddressType2
import app.analytics.category.AppSettingsCategory
import app.analytics.category.EnvironmentSettingsScreen
import app.media.PreferenceStore
import app.navigation.apps.NavigatorRegistry
import app.mvrx.fragment.BasePreferenceFragment
import app.order.overlay.DordaVelDialog
import app.ui.navigation.dialog.DordaVelChangeListener
import app.ui.navigation.dialog.NavigationTypeDialogFragment

import javax.inject.Inject

import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.common.navigation.NavigationType
import util.ViewUtils


class ApplicationSettingsFragment : BasePreferenceFragment(),
    SharedPreferences.OnSharedPreferenceChangeListener, NavigationTypeDialogFragment.NavigationTypeCallback {

    /**
     * Ignores the enabled argument and re-reads both the stored flag and the overlay permission,
     * so the switch shows the combined state rather than the value reported.
     */
    private fun onAppConfigChanged(enabled: Boolean) {
        updateDordaVelPref()
    }

    /** The same, under the name DordaVelEnabledHandler / DordaVelEnabledReceiver call. */
    fun onDordaVelEnabledChanged(enabled: Boolean) = onAppConfigChanged(enabled)

    /** The overlay-permission prompt (DordaVelChangeListener shows it when enabling without permission). */
    fun showInfoDialog() {
        DordaVelDialog.show(childFragmentManager, true)
    }

    @Inject
    lateinit var navigationProvider: NavigatorRegistry

    @Inject
    lateinit var appConfig: PreferenceStore

    private val mainAddressTypeKey by lazy { getString(R.string.application_key_main_address_type) }
    private val navigationTypeKey by lazy { getString(R.string.application_key_navigation_type) }
    private val dordaVelKey by lazy { getString(R.string.application_key_order_overlay) }

    private lateinit var navigationPref: NavigationTypePreference
    private val dordaVelEnabledPref by lazy { requireNotNull(findPreference<Preference>(dordaVelKey)) as SwitchPreferenceCompat }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        (preference as? NavigationTypePreference)?.also {
            val tag = "NavigationType"
            val key = preference.key
            // Looks for a dialog with this tag first, so repeated taps do not stack a second copy;
            // the key goes in the arguments bundle and the target fragment lets the dialog call
            // back here.
            parentFragmentManager.findFragmentByTag(tag) ?: run {
                NavigationTypeDialogFragment().apply {
                    arguments = bundleOf("key" to key)
                    setTargetFragment(this@ApplicationSettingsFragment, 0)
                }.show(parentFragmentManager, tag)
            }
            // Returning skips the superclass, which has no dialog for this custom DialogPreference
            // type.
            return
        }
        super.onDisplayPreferenceDialog(preference)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

//        화면 시작시 이벤트
        logPageView("앱사용설정")
    }

    override fun onInstallButtonClicked(type: NavigationType) {
        startActivity(navigationProvider.getNavigator(type).buildInstallIntent())
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_application, rootKey)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        val key = preference.key

//        주 사용 주소 및 네비 어플 설정 여부 선택.
        when(key) {
            // Only these three keys are logged; every click, logged or not, still goes on to the
            // superclass.
            mainAddressTypeKey -> EnvironmentSettingsScreen
                .createEvent("클릭").apply {
                    label = "주_사용주소"
                }.show()

            navigationTypeKey -> EnvironmentSettingsScreen
                .createEvent("클릭").apply {
                    label = "연결_내비게이션"
                }.show()

            // Logs on or off from isChecked as it stands when this runs, which may differ from the
            // value the user asked for.
            dordaVelKey -> if (preference is SwitchPreferenceCompat) {
                if(preference.isChecked) {
                    EnvironmentSettingsScreen
                        .createEvent("on").apply {
                            label = "버블_UI"
                        }.show()
                }
                else {
                    EnvironmentSettingsScreen
                        .createEvent("off").apply {
                            label = "버블_UI"}.show()
                }
            }
        }

        return super.onPreferenceTreeClick(preference)
    }

    private fun updateDordaVelPref() {
        val dordaVelEnabled = appConfig.isDordaVelEnabled
        val hasPermission = ViewUtils.canDrawOverlays(requireContext())
        // Checked only when both hold: a stored true flag with the overlay permission revoked
        // shows the switch off.
        dordaVelEnabledPref.isChecked = dordaVelEnabled && hasPermission
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so SharedPreferences events are handled only while the fragment is
        // resumed.
        preferenceManager.sharedPreferences.apply {
            unregisterOnSharedPreferenceChangeListener(this@ApplicationSettingsFragment)
        }
    }

    override fun onResume() {
        super.onResume()

        preferenceManager.sharedPreferences.apply {
            registerOnSharedPreferenceChangeListener(this@ApplicationSettingsFragment)
        }
    }

    override fun onStart() {
        super.onStart()
        preferenceManager.apply {
            // Cleared again in onStop, so clicks and dialog requests are not routed here while the
            // fragment is stopped.
            onPreferenceTreeClickListener = this@ApplicationSettingsFragment
            onDisplayPreferenceDialogListener = this@ApplicationSettingsFragment
        }
        this.postInvalidate()
        // Refreshes on every start because the overlay permission can change while the screen is
        // stopped.
        updateDordaVelPref()
        val listener = ::onAppConfigChanged
        // Adding here and removing in onStop both lock the store object. The removal finds the
        // entry because bound references to the same function on the same receiver compare equal.
        synchronized(appConfig) {
            appConfig.listeners.add(listener)
        }
    }

    override fun onStop() {
        super.onStop()
        preferenceManager.apply {
            onPreferenceTreeClickListener = null
            onDisplayPreferenceDialogListener = null
        }
        val receiver = ::onAppConfigChanged
        synchronized(appConfig) {
            appConfig.listeners.remove(receiver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.apply {
            val typedValue = TypedValue()
            // With resolveRefs set to true, data holds the resolved colorSurface value, which
            // becomes the root view's background.
            context.theme.resolveAttribute(R.attr.colorSurface, typedValue, true)
            setBackgroundColor(typedValue.data)
        }

        // Throws if the key is missing or the preference has another type. Its summary reads the
        // lateinit store and registry, so both must be assigned before the summary is requested.
        navigationPref = requireNotNull(findPreference<Preference>(navigationTypeKey)) as NavigationTypePreference
        navigationPref.apply {
            this.appConfig = this@ApplicationSettingsFragment.appConfig
            this.provider = this@ApplicationSettingsFragment.navigationProvider
        }

        dordaVelEnabledPref.apply {
            // 값을 직접 바꾸지 않고 안내 다이얼로그를 띄움
            // DordaVelChangeListener stores the flag itself (the switch is not persistent) and shows
            // the prompt when enabling without the overlay permission.
                // Returning false rejects the toggle, so the switch only changes through
                // updateDordaVelPref.
            onPreferenceChangeListener = DordaVelChangeListener(this@ApplicationSettingsFragment)
        }
    }

   // sharedpreference 상태 변화 이벤트
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {

        sharedPreferences?.also {
            when (key) {

                mainAddressTypeKey -> {
                    // Falls back to the bunji value when nothing is stored; a value matching
                    // neither string returns without logging.
                    val dd = it.getString(
                        mainAddressTypeKey,
                        getString(R.string.main_address_type_bunji)
                    )
                    when (dd) {
                        getString(R.string.main_address_type_bunji) -> AppSettingsCategory.addressChangeEvent(
                            AddressType2.BUNJI).show()

                        getString(R.string.main_address_type_road) -> AppSettingsCategory.addressChangeEvent(
                            AddressType2.ROAD).show()
                        else -> return

                    }
                }

                navigationTypeKey -> {
                    // When no value is stored, the no-preference string is logged as the
                    // navigationType parameter.
                    val navi = sharedPreferences.getString(
                        navigationTypeKey,
              getString(R.string.settings_application_navi_no_preference)
                    )
                    navi?.also { n ->
                        EnvironmentSettingsScreen
                            .createEvent("클릭").apply {
                                label = "연결_내비게이션_변경"
                                this.withParams(("navigationType" to n))
                        }
                            .show()
                    }
                }
            }
        }
    }

    override fun isInstalled(type: NavigationType): Boolean {
        // Answers the dialog callback by asking the registry's navigator for the given type.
        return navigationProvider.getNavigator(type).isInstalled
    }
}
