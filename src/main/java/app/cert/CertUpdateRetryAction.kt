/*
 * Starts an update attempt: logs an attempt event, stores the code and name as the update payload,
 * then reads state for CertStateObserver.
 */
package app.cert

import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.CertViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.State
import app.analytics.category.VerificationCategory
import com.airbnb.mvrx.withState

internal class CertUpdateRetryAction(
    private val model: CertViewModel,
    val payloadCode: String?,
    val payloadName: String?
) : Function1<State, Unit> {
    override fun invoke(state: State) {
        VerificationCategory.createEvent("인증").apply {
            label = "결과_업데이트_시도"
        }.show()
        // Stores the payload so a later retry through CertRetryStateHandler can resend it; the
        // state passed to invoke is not read.
        model.setStateAction(CertPayloadStateUpdater(this))
        withState(model, CertStateObserver(model, payloadCode, payloadName))
    }
}
