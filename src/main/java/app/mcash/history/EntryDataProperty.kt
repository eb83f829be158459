/*
 * Property reference reading mcashEntryData out of any State passed in.
 */
package app.mcash.history

import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.State

val EntryDataProperty = State::mcashEntryData
