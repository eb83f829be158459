/*
 * Collects balance-changed events from the fragment's subscription flow and calls the view model's
 * refresh for each one, suspending until that flow ends.
 */
package app.drawer

import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment

class BalanceChangedCollector(private val fragment: DrawerFragment) {
    suspend fun collect() {
        val subscribeUseCase = fragment.mcashBalanceChangedSubscribeUseCase
        subscribeUseCase.channel.flow().collect {
            fragment.viewModel.refresh()
        }
    }
}
