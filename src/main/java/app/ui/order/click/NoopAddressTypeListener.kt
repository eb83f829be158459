/*
 * Do-nothing AddressType callback and the first value of onAddressTypeChanged.
 */
package app.ui.order.click

import net.fenvinex.lastmile.riderplus.domain.model.AddressType

internal val NoopAddressTypeListener = { _: AddressType -> }
