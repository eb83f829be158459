/*
 * Handles a tap on one agreement row: logs a click event labelled with the agreement title, then
 * opens that agreement's detail from the renderer's fragment.
 */
package app.settings.info.agreement

import androidx.preference.Preference
import app.analytics.category.ServiceInfoScreen
import net.fenvinex.lastmile.riderplus.domain.model.DorroTec
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.info.InfoSettingsFragment

class AgreementClickListener(
    val agreement: DorroTec,
    val agreementsRenderer: AgreementsRenderer
) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        ServiceInfoScreen
            .createEvent("클릭")
            .apply { label = agreement.title.replace(" ", "_") }
            .show()

        InfoSettingsFragment.openAgreementDetail(agreementsRenderer.fragment, agreement)
        // Returning true marks the click as handled.
        return true
    }
}
