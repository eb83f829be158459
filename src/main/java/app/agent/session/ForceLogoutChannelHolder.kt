/*
 * Holds a McashAdjustmentAddedEvent channel as one read-only property.
 */
package app.agent.session

import app.channel.EventChannel
import app.channel.McashAdjustmentAddedEvent

class ForceLogoutChannelHolder(val channel: EventChannel<McashAdjustmentAddedEvent>)
