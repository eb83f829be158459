package app.mcash.history

import app.model.McashBalanceChanged
import kotlinx.coroutines.flow.FlowCollector
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryFragment

internal suspend fun McashHistoryFragment.observeMcashBalance() {
    mcashBalanceChangedSubscribeUseCase.repository.balanceChanged().collect(object : FlowCollector<McashBalanceChanged> {
        // Ignores the changed value; any notification triggers a full reloadData().
        override suspend fun emit(value: McashBalanceChanged) {
            reloadData()
        }
    })
}
