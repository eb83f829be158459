package net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.agreement

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import net.fenvinex.lastmile.riderplus.common.model.CertResult
import net.fenvinex.lastmile.riderplus.domain.model.LoginAgreement

data class State(
    val certResult: CertResult? = null,
    val submitAsync: Async<Unit> = Uninitialized,
    val agreementsRequireCertification: Boolean = false,
) : MvRxState {

    /**
     * Only certResult is kept from the arguments; the agreements list is not stored in state
     * (only whether any of them requires a certification).
     */
    constructor(args: LoginAgreementArgs) : this(args.certResult, agreementsRequireCertification = args.agreements.any(LoginAgreement::certificationRequired))

    /**
     * A certification has to be made before signing: an agreement requires one and none is kept
     * (none was passed in, or the server found none for the kept one).
     */
    val certificationRequired: Boolean
        get() = agreementsRequireCertification && certResult == null
}
