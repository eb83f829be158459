/*
 * Converts the pushed delayTime integer into a delay value through PickUpDelayLookup.findDelayTime
 * and hands it to pickUpDelayTimeUpdatedUseCase. Unlike the unset handler, the input comes from
 * the payload, and a missing delayTime throws IllegalArgumentException before the use case runs.
 */
package app.push.handler

import app.agent.session.PickUpDelayChannelHolder
import app.base.AppLog
import app.event.handler.EventHandler
import app.mapper.model.PickUpDelayLookup
import util.ViewUtils

internal class PickUpDelayTimeSetHandler(
    private val pickUpDelayTimeUpdatedUseCase: PickUpDelayChannelHolder,
) : EventHandler {

    companion object {
        private const val TAG = "PickUpDelayTimeSetHandler"
    }

    override fun handle(data: Map<String, String>, sentTime: Long) {
        val delayTime = PickUpDelayLookup.findDelayTime(
            ViewUtils.getInt(data, "delayTime")?.toInt()
                ?: throw IllegalArgumentException("delay time is null"),
        )
        pickUpDelayTimeUpdatedUseCase(delayTime)
        AppLog.debug(TAG, "data = $data, sentTime = $sentTime")
    }
}
