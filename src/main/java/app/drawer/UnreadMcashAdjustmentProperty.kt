/*
 * Reads the unread mcash adjustment flag out of the drawer state.
 */
package app.drawer

import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

object UnreadMcashAdjustmentProperty {
    fun get(state: State) = state.unreadMcashAdjustment
}
