package app.channel

/**
 * The server started tracking the remote location of this agent.
 */
data class RemoteAgentLocationCreatedEvent(val agentId: Long)
