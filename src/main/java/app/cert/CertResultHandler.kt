/*
 * Completes a successful certification. It logs a success event and shows a success toast, then
 * hands the result back to the host activity under the request code from the fragment's arguments.
 */
package app.cert

import app.analytics.category.VerificationCategory
import app.nav.result.NavHostProvider
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.common.model.CertResult
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.CertFragment
import util.ViewUtils

internal class CertResultHandler(
    private val fragment: CertFragment
) : (CertResult) -> Unit {
    override fun invoke(result: CertResult) {
        VerificationCategory.createEvent("인증").apply {
            label = "결과_업데이트_성공"
        }.show()
        // The result is bundled under "cert_result"; if the activity is not a NavHostProvider,
        // nothing is delivered, although the toast has already been shown.
        ViewUtils.showToast(fragment, R.string.cert_success_message)
        (fragment.requireActivity() as? NavHostProvider)
            ?.deliverResult(fragment.args.requestCode, androidx.core.os.bundleOf("cert_result" to result))
    }
}
