/*
 * Starts with no payload and updateAsync Uninitialized; CertFragment subscribes to updateAsync for
 * loading, success and failure.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.cert

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import net.fenvinex.lastmile.riderplus.common.model.CertResult

data class State(
    val updatePayload: UpdatePayload? = null,
    val updateAsync: Async<CertResult> = Uninitialized
) : MvRxState {
}
