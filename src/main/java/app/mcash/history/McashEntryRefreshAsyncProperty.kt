/*
 * Exposes State.mcashEntryDataRefreshAsync as a property reference; get casts the receiver to
 * State, so a receiver of another type throws ClassCastException.
 */
package app.mcash.history

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.State

object McashEntryRefreshAsyncProperty : PropertyReference1Impl(
    State::class.java,
    "mcashEntryDataRefreshAsync",
    "getMcashEntryDataRefreshAsync()Lcom/airbnb/mvrx/Async;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as State).mcashEntryDataRefreshAsync
}
