/*
 * Property reference that returns mcashEntryData of a given State.
 */
package app.mcash.history

import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.State

val EntryDataReader = State::mcashEntryData
