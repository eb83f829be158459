/*
 * Holds one agreement screen's state: the agreed flag and first content entry from its args, an
 * optional certification result, and the sign request's progress.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

import net.fenvinex.lastmile.riderplus.common.model.CertResult
import net.fenvinex.lastmile.riderplus.domain.model.AgreementContent

data class State(
    // args 기본 프로퍼티
    val agreed: Boolean,
    val selectedAgreementContent: AgreementContent,
    val certResult: CertResult? = null,
    val signAsync: Async<Unit> = Uninitialized
) : MvRxState {

    /**
     * Uses contents.first(), so args whose agreement has no contents throw NoSuchElementException
     * here.
     */
    constructor(args: DorroTecDetailArgs) :
            this(args.agreement.agreed, args.agreement.contents.first())

}
