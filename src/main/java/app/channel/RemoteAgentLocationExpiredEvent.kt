package app.channel

/**
 * The server stopped tracking the remote location of this agent.
 */
data class RemoteAgentLocationExpiredEvent(val agentId: Long)
