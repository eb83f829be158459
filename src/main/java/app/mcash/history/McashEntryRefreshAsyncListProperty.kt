/*
 * Points at the same mcashEntryDataRefreshAsync property, with the same signature, as
 * McashEntryRefreshAsyncProperty; get casts the receiver to State before reading it.
 */
package app.mcash.history

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.State

object McashEntryRefreshAsyncListProperty : PropertyReference1Impl(
    State::class.java,
    "mcashEntryDataRefreshAsync",
    "getMcashEntryDataRefreshAsync()Lcom/airbnb/mvrx/Async;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as State).mcashEntryDataRefreshAsync
}
