/*
 * Clears the pick-up delay by looking up the delay for 0 and passing it to the same use case type
 * that the set handler uses. The payload is not read; it is only written to the debug log.
 */
package app.push.handler

import app.agent.session.PickUpDelayChannelHolder
import app.base.AppLog
import app.event.handler.EventHandler
import app.mapper.model.PickUpDelayLookup

internal class PickUpDelayTimeUnsetHandler(
    private val pickUpDelayTimeUpdatedUseCase: PickUpDelayChannelHolder,
) : EventHandler {

    companion object {
        private const val TAG = "PickUpDelayTimeUnsetHandler"
    }

    override fun handle(data: Map<String, String>, sentTime: Long) {
        val delayTime = PickUpDelayLookup.findDelayTime(0)
        pickUpDelayTimeUpdatedUseCase(delayTime)
        AppLog.debug(TAG, "data = $data, sentTime = $sentTime")
    }
}
