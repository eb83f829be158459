/*
 * Collects the balance-changed events of mcashHelper's channel and calls reloadData for each one;
 * the call suspends until the flow completes or the coroutine is cancelled.
 */
package app.mcash.history

import app.channel.McashBalanceChangedEvent
import kotlinx.coroutines.flow.FlowCollector
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryFragment

internal suspend fun McashHistoryFragment.observeMcashBalance() {
    mcashHelper.channel.flow.collect(object : FlowCollector<McashBalanceChangedEvent> {
        override suspend fun emit(value: McashBalanceChangedEvent) {
            reloadData()
        }
    })
}
