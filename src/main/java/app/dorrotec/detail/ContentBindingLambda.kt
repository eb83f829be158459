/*
 * Shows one agreement version on the screen. The spinner button shows the version's date,
 * formatted with the fragment's date format. The WebView renders the version's content as UTF-8
 * HTML.
 */
package app.dorrotec.detail

import android.webkit.WebView
import android.widget.Button
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AgreementContent
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.DorroTecDetailFragment

internal class ContentBindingLambda(val fragment: DorroTecDetailFragment) : (AgreementContent) -> Unit {
  override fun invoke(selectedAgreementContent: AgreementContent) {
    fragment.requireView().findViewById<Button>(R.id.spinnerButton)!!.text = (fragment.dateFormat.value.format(
        selectedAgreementContent.date))
    // Base and history URLs are null, so the HTML loads as inline data without a site origin.
    fragment.requireView().findViewById<WebView>(R.id.webView)!!.loadDataWithBaseURL(null,
        selectedAgreementContent.content,
        "text/html", "UTF-8", null)
  }
}
