package app.location.trace

import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.presentation.service.persistent.DordaVelController

/**
 * Used as an AddressType callback that stores the main address type in the controller state.
 */
internal class MainAddressTypeChangedListener(
    private val controller: DordaVelController
) : (AddressType) -> Unit {

    override fun invoke(type: AddressType) {
        // Replaces only mainAddressType in a copy; other state fields are kept.
        controller.state.set {
            copy(mainAddressType = type)
        }
    }
}
