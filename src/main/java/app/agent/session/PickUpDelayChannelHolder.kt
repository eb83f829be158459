/*
 * Passes a new pickup delay time straight onto its channel, with no filtering or conversion.
 */
package app.agent.session

import app.channel.EventChannel
import net.fenvinex.lastmile.riderplus.domain.model.PickUpDelayTime

class PickUpDelayChannelHolder(private val channel: EventChannel<PickUpDelayTime>) {
    /**
     * Publishes the partner's new pickup delay time.
     */
    operator fun invoke(delayTime: PickUpDelayTime) {
        channel.send(delayTime)
    }
}
