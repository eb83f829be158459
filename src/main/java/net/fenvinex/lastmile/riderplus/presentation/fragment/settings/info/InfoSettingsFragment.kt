/*
 * Builds the info settings screen from the settings_info preference XML: it fills the version
 * summary, feeds the agreement list from view-model state to AgreementsRenderer, and opens the
 * open-source licence screen on click. The view model is first touched in onCreate, which creates
 * it and starts a load; its agreementsAsync value then reaches the renderer through one keyed
 * subscription. When the detail screen returns a true changed_agreement result, loadAgreements
 * runs again and the new value flows back through that same subscription. The companion exposes
 * the private agreements category and detail navigation as static helpers that take the fragment.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.settings.info

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import app.analytics.category.EnvironmentSettingsScreen
import app.mvrx.fragment.BasePreferenceFragment
import app.settings.info.agreement.AgreementsRenderer
import com.airbnb.mvrx.fragmentViewModel
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import javax.inject.Inject
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.DorroTec
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.DorroTecDetailArgs
import util.ViewUtils

class InfoSettingsFragment : BasePreferenceFragment() {
    @Inject
    lateinit var viewModelFactory: InfoSettingsViewModel.Factory

    /**
     * Lazily created through the view model's companion factory, which reads viewModelFactory, so
     * injection must happen before first access.
     */
    private val viewModel: InfoSettingsViewModel by fragmentViewModel()

    private val applicationVersionPref by lazy {
        // Valid only after onCreatePreferences has inflated the XML; a missing key throws
        // IllegalArgumentException.
        requireNotNull(findPreference<Preference>("application_version"))
    }

    private val agreementsCategory by lazy {
        // Throws ClassCastException if the agreements key is not a category.
        requireNotNull(findPreference<Preference>("agreements")) as PreferenceCategory
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_info, rootKey)
        // Set after inflation, since the lazy lookup would fail before it.
        applicationVersionPref.summary = "1.1.0(2)"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logPageView(title = "서비스정보")
        // uniqueOnly with this id skips values already delivered, so a recreated view does not get
        // the same result again.
        viewModel.selectSubscribe(State::agreementsAsync,
            deliveryMode = uniqueOnly("agreementsAsync"),
            subscriber = AgreementsRenderer(this)
        )
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            "open_source_license" -> {
                EnvironmentSettingsScreen.createEvent("클릭").apply {
                    this.label = "오픈소스_라이센스"
                }.show()
                // Set before startActivity so the licence screen opens with this title.
                OssLicensesMenuActivity.setActivityTitle(getString(R.string.settings_info_open_source_license))
                startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
            }
        }
        // Every key, including the licence click, still returns the base class result.
        return super.onPreferenceTreeClick(preference)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun invalidate() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val value = TypedValue()
        // resolveRefs true makes value.data the final colour rather than a reference.
        view.context.theme.resolveAttribute(R.attr.colorSurface, value, true)
        @ColorInt val color = value.data
        view.setBackgroundColor(color)
        // Reload the agreements when the detail screen reports a change.
        observeResult<Boolean>("changed_agreement") { isChanged ->
            isChanged?.let {
                // A null or false result leaves the list as it is.
                if (it) {
                    viewModel.loadAgreements()
                }
            }
        }

    }

    companion object {
        @JvmStatic
        fun getAgreementsCategory(fragment: InfoSettingsFragment) = fragment.agreementsCategory

        @JvmStatic
        fun openAgreementDetail(fragment: InfoSettingsFragment, initiative: DorroTec) {
            val detailArgs = ViewUtils.toBundle(DorroTecDetailArgs(initiative))
            // The title is added under its own key alongside the bundled args.
            detailArgs.putString("title", initiative.title)

            fragment.navigate(
                R.id.action_infoSettingsFragment_to_DorroTecDetailFragment,
                detailArgs
            )
        }
    }
}
