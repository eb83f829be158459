/*
 * Reads an order id, the last confirmed update id and that update's time from a confirmation push.
 * It passes the three values to orderUpdatesConfirmedUseCase. If any of them is null, it throws
 * IllegalArgumentException and the use case is not called.
 */
package app.push.handler

import app.agent.session.OrderChannelHolder
import app.base.AppLog
import app.event.handler.EventHandler
import util.ViewUtils

internal class OrderUpdatesConfirmedHandler(
    private val orderUpdatesConfirmedUseCase: OrderChannelHolder,
) : EventHandler {
    companion object {
        private const val TAG = "OrderUpdatesConfirmedHandler"
    }

    override fun handle(data: Map<String, String>, sentTime: Long) {
        val orderId = ViewUtils.getLong(
            data,
            "orderId",
        )
            ?.toLong()
            ?: throw IllegalArgumentException("orderId is null")

        val lastConfirmedUpdateId = ViewUtils.getLong(
            data,
            "lastConfirmedUpdateId",
        )
            ?.toLong()
            ?: throw IllegalArgumentException("lastConfirmedUpdateId is null")

        // The pattern expects milliseconds and a zone offset in the value; a null result from
        // getDate ends in the exception below.
        val lastConfirmedUpdateTime = ViewUtils.getDate(
            data,
            "lastConfirmedUpdateTime",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
        ) ?: throw IllegalArgumentException("lastConfirmRequiredUpdateTime is null")

        orderUpdatesConfirmedUseCase(
            orderId,
            lastConfirmedUpdateId,
            lastConfirmedUpdateTime,
        )

        AppLog.debug(TAG, "data = $data, sentTime = $sentTime")
    }
}
