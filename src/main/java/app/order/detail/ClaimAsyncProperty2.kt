/*
 * Exposes State's claimAsync property reference as one shared KProperty1 value.
 */
package app.order.detail

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

internal object ClaimAsyncProperty2 {
    val instance = State::claimAsync
}
