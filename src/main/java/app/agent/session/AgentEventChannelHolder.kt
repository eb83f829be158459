/*
 * Holds an EnforcedAssignmentConfirmEvent channel as one read-only property.
 */
package app.agent.session

import app.channel.EnforcedAssignmentConfirmEvent
import app.channel.EventChannel

class AgentEventChannelHolder(val channel: EventChannel<EnforcedAssignmentConfirmEvent>)
