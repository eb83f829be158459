/*
 * Rebuilds the agreements category of the info settings screen each time it is invoked with a new
 * agreements async value. Every state but Uninitialized first clears the category, then adds one
 * loading row, one row per agreement, or one failure row with the error message. Uninitialized
 * leaves the category as it is. Each agreement row gets an AgreementClickListener holding this
 * renderer, which reaches back to the fragment to open the detail.
 */
package app.settings.info.agreement

import androidx.preference.Preference
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.DorroTec
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.info.InfoSettingsFragment

/**
 * Fills the agreements category of [InfoSettingsFragment] from the agreements async value.
 */
class AgreementsRenderer(
    val fragment: InfoSettingsFragment
) : Function1<Async<List<DorroTec>>, Unit> {

    override fun invoke(agreementsAsync: Async<List<DorroTec>>) {
        when (agreementsAsync) {
            Uninitialized -> {
                // Nothing to do.
            }
            is Loading -> {
                // Clearing first keeps rows from an earlier state from piling up when the value
                // changes again.
                InfoSettingsFragment.getAgreementsCategory(this@AgreementsRenderer.fragment).removeAll()

                Preference(fragment.requireContext()).apply {
                    setSummary(this@AgreementsRenderer.fragment.getString(R.string.settings_info_agreements_loading))
                    // Rows carry no icon, so no blank space is kept for one.
                    setIconSpaceReserved(false)

                    InfoSettingsFragment.getAgreementsCategory(this@AgreementsRenderer.fragment).addPreference(this)
                }
            }
            is Success -> {
                InfoSettingsFragment.getAgreementsCategory(this@AgreementsRenderer.fragment).removeAll()

                // Invoking the Success value yields the loaded list; an empty list leaves the
                // category with no rows at all.
                val agreements = agreementsAsync()
                for (agreement in agreements) {
                    Preference(fragment.requireContext()).apply {
                        setTitle(agreement.title)
                        setSummary(agreement.description)
                        setIconSpaceReserved(false)

                        onPreferenceClickListener = AgreementClickListener(agreement, this@AgreementsRenderer)
                        InfoSettingsFragment.getAgreementsCategory(this@AgreementsRenderer.fragment).addPreference(this)
                    }
                }
            }
            is Fail -> {
                InfoSettingsFragment.getAgreementsCategory(this@AgreementsRenderer.fragment).removeAll()

                Preference(fragment.requireContext()).apply {
                    setSummary(
                        this@AgreementsRenderer.fragment.getString(
                            R.string.settings_info_agreements_load_failure,
                            agreementsAsync.error.message
                        )
                    )
                    setIconSpaceReserved(false)

                    InfoSettingsFragment.getAgreementsCategory(this@AgreementsRenderer.fragment).addPreference(this)
                }
            }
        }
    }
}
