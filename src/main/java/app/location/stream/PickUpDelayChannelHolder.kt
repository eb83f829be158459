/*
 * Holds a PickUpDelayTime channel as one read-only constructor property.
 */
package app.location.stream

import app.channel.EventChannel
import net.fenvinex.lastmile.riderplus.domain.model.PickUpDelayTime

class PickUpDelayChannelHolder(val channel : EventChannel<PickUpDelayTime>)
