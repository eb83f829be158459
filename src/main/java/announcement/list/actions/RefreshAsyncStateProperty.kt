/*
 * Property reference to State::listDataRefreshAsync, used to select that request state.
 */
package announcement.list.actions

import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.State

val refreshAsyncStateProperty = State::listDataRefreshAsync
