package app.util

import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser

/**
 * Whether pushes about the rider's orders are shown or spoken: only while on duty or resting.
 */
fun LoggedInUser.canReceiveOrderNotification(): Boolean =
    agentStatus == AgentStatus.ON_DUTY || agentStatus == AgentStatus.ON_RESTING
