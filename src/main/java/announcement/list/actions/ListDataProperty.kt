/*
 * Property reference to State::listData, used to select that field from the state.
 */
package announcement.list.actions

import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.State

val listDataProperty = State::listData
