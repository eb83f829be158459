/*
 * Aliases that let the pending-order list push an address-form change or a time tick into a bound
 * row. Each forwards to the row's handler for that purpose.
 */
package app.order.pending.dialog

import app.ui.order.click.ContentViewHolder
import java.util.Date
import net.fenvinex.lastmile.riderplus.domain.model.AddressType

/**
 * The pending list's names for a row's updates: redraw the places for [addressType], and the
 * remaining time against [lastUpdated] (the row's own handlers, installed by bind()).
 */
internal fun ContentViewHolder.changeAddressType(addressType: AddressType) = onAddressTypeChanged(addressType)

internal fun ContentViewHolder.changeLastUpdated(lastUpdated: Date) = onTimeTick(lastUpdated)
