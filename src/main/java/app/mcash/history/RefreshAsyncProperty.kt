/*
 * Property reference that reads mcashEntryDataRefreshAsync from a given State.
 */
package app.mcash.history

import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.State

val RefreshAsyncProperty = State::mcashEntryDataRefreshAsync
