/*
 * Holds a McashAdjustmentAddedEvent channel as one read-only property.
 */
package app.location.stream

import app.channel.EventChannel
import app.channel.McashAdjustmentAddedEvent

class DriverLicenseChannelHolder(val channel: EventChannel<McashAdjustmentAddedEvent>)
