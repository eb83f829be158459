package app.ordermap

import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus

// How the order map reads the agent status for its status buttons. The status has no separate
// error value; resting is taken as the status in which the rider cannot take orders.

/** On duty and taking orders. */
val AgentStatus.isOnDuty: Boolean
    get() = this == AgentStatus.ON_DUTY

/** A status in which the rider cannot take orders although on shift. */
val AgentStatus.isErrorStatus: Boolean
    get() = this == AgentStatus.ON_RESTING

/** The error action buttons show whenever the rider is not on duty and taking orders. */
val AgentStatus.shouldShowErrorActionButton: Boolean
    get() = !isOnDuty || isErrorStatus
