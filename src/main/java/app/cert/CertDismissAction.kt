/*
 * State callback that ignores the state it receives and calls postInvalidate on the owning
 * initializer's host.
 */
package app.cert

import com.airbnb.mvrx.MvRxState
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.CertFragment

internal class CertDismissAction(
    private val owner: CertFragment.ViewModelInitializer
) : (MvRxState) -> Unit {
    override fun invoke(state: MvRxState) {
        owner.host.postInvalidate()
    }
}
