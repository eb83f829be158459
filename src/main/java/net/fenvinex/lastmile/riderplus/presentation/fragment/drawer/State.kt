package net.fenvinex.lastmile.riderplus.presentation.fragment.drawer

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.domain.model.OperationInfo

data class State(
    val agentName: String? = null,
    val agentStatus: AgentStatus = AgentStatus.OFF_DUTY,
    val operationInfo: OperationInfo? = null,
    val operationInfoError: Throwable? = null,
    val unreadAnnouncement: Boolean = false,
    val unreadMcashAdjustment: Boolean = false,
    val autoAssigningEnabled: Boolean = true,
    val agentStatusAsync: Async<Unit> = Uninitialized,
    val operationInfoAsync: Async<OperationInfo?> = Uninitialized,
    val announcementsAsync: Async<Boolean> = Uninitialized,
    val checkMcashAdjustmentAsync: Async<Boolean> = Uninitialized,
    val autoAssigningEnabledAsync: Async<Unit> = Uninitialized
) : MvRxState
