package app.mcash.history

import app.model.McashBalanceChanged
import app.flow.d
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryFragment

internal suspend fun McashHistoryFragment.observeMcashBalance() {
    mcashBalanceChangedSubscribeUseCase.repository.balanceChanged().a(object : d<McashBalanceChanged> {
        // Ignores the changed value; any notification triggers a full reloadData().
        override suspend fun a(value: McashBalanceChanged) {
            reloadData()
        }
    })
}
