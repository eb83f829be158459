/*
 * Reducer that returns a copy of State with mainAddressType replaced by the given type, leaving
 * every other field of State unchanged.
 */
package app.order.detail

import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

internal class AddressTypeReducer(private val addressType: AddressType) : Function1<State, State> {
    override fun invoke(state: State): State {
        return state.copy(mainAddressType = addressType)
    }
}
