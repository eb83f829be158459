/*
 * Property reference that reads mcashEntryData from a given State value.
 */
package app.mcash.history

import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.State

val EntryDataAccessor = State::mcashEntryData
