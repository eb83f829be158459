/*
 * Reducer that returns a copy of the map screen State with mainAddressType replaced by the given
 * AddressType.
 */
package app.ui.inprogress.map

import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class AddressTypeUpdate(private val addressType: AddressType): Function1<State, State> {
    override fun invoke(state: State): State {
        return state.copy(mainAddressType = addressType)
    }
}
