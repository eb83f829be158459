/*
 * Retry step run against the current view model state: logs a retry event and resends the stored
 * update payload, and does nothing further when none is stored.
 */
package app.cert

import app.analytics.category.VerificationCategory
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.CertViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.State

internal class CertRetryStateHandler(
    private val model: CertViewModel
) : (State) -> Unit {
    override fun invoke(state: State) {
        VerificationCategory.createEvent("인증").apply {
            label = "결과_업데이트_재시도"
        }.show()
        if (state.updatePayload != null)
            model.sendUpdateResult(state.updatePayload.recCert, state.updatePayload.certNum)
    }
}
