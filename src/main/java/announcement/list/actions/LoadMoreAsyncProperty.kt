/*
 * Property reference to State::listDataLoadMoreAsync, used to select that request state.
 */
package announcement.list.actions

import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.State

val loadMoreAsyncProperty = State::listDataLoadMoreAsync
