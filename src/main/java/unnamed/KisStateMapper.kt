/*
 * Reduces the KIS payment screen State from a KisResponse held in target, replacing only
 * kisResponseAsync and copying every other field. Kind 0 records the response as a Fail wrapping a
 * TransactionErrorException, and kind 1 records it as a Success.
 */
package unnamed

import app.kis.payment.TransactionErrorException
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import kotlin.jvm.internal.Lambda
import net.fenvinex.lastmile.riderplus.domain.model.kis.KisResponse
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.State

class KisStateMapper(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Lambda<State>(1), Function1<State, State> {
    override fun invoke(it: State): State =
        when (kind) {
            0 -> it.copy(
                kisResponseAsync = Fail(
                    TransactionErrorException((target as KisResponse))
                )
            )
            1 -> it.copy(kisResponseAsync = Success((target as KisResponse)))
            else -> throw NullPointerException()
        }
}
