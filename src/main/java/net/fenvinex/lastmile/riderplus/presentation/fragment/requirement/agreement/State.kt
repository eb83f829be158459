package net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.agreement

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import net.fenvinex.lastmile.riderplus.common.model.CertResult

data class State(
    val certResult: CertResult? = null,
    val submitAsync: Async<Unit> = Uninitialized,
) : MvRxState {

    /**
     * Only certResult is kept from the arguments; the agreements list is not stored in state.
     */
    constructor(args: LoginAgreementArgs) : this(args.certResult)
}
