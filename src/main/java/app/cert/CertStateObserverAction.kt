/*
 * Reads the fragment's view model state and passes it to CertRetryStateHandler, so invoking this
 * resends any stored payload.
 */
package app.cert

import com.airbnb.mvrx.withState
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.CertFragment

internal class CertStateObserverAction(val fragment: CertFragment) : () -> Unit {
    override fun invoke() {
        val model = fragment.viewModel
        withState(model, CertRetryStateHandler(model))
    }
}
