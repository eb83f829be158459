/*
 * Turns an order status push into an OrderStatusChangedEvent, passes it to the unread pending
 * order count updater, and then may alert the rider about changes made by someone else. The
 * handler parses the order, the modifier id, the previous status and the previous agent from the
 * string map, then compares them with the logged-in user. The alert choice is an else-if chain, so
 * only the first matching case runs: unassigned, assigned, undo picked up, picked up, delivered or
 * canceled. Each case drops the rider's own changes and checks canReceiveOrderNotification, then
 * speaks a TTS line with the TTS sound or plays the custom order sound.
 */
package app.push.handler

import android.app.PendingIntent
import android.content.Context
import app.base.AppLog
import app.notification.NotificationHelper
import app.channel.OrderStatusChangedEvent
import app.mapper.model.toOrder
import app.media.AppTextToSpeech
import app.media.PreferenceStore
import app.notification2.NotificationSound
import app.notification2.NotificationSound.CURRENT_ORDER_TTS as DEFAULT_SILENT_SOUND
import app.notification2.NotificationSound.CURRENT_ORDER as MY_ORDER_CUSTOM_SOUND
import app.event.handler.EventHandler
import app.agent.session.UnreadPendingOrderCountUpdater
import app.auth.session.RequiredLoggedInUser
import app.util.canReceiveOrderNotification
import app.util.createDeepLinkIntent
import app.util.toOrderStatus
import net.fenvinex.android.network.lastmile.common.model.OrderDto
import net.fenvinex.android.network.lastmile.common.model.OrderStatusDto
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus
import com.squareup.moshi.Moshi
import util.ViewUtils
/**
 * Every collaborator is injected as a read-only property and the class holds no mutable state, so
 * each call to handle stands alone.
 */
class OrderStatusChangedHandler(
    private val orderStatusChangedUseCase: UnreadPendingOrderCountUpdater,
    private val requireLoggedInUserUseCase: RequiredLoggedInUser,
    private val appNotification: NotificationHelper<NotificationSound>,
    private val textToSpeechHelper: AppTextToSpeech,
    private val context: Context,
    private val appConfig: PreferenceStore,
    private val moshi: Moshi
) : EventHandler {

    /**
     * A missing order or modifiedBy throws IllegalArgumentException before the count updater, TTS
     * or any notification is touched. A missing previousOrderStatus or previousAgentId only leaves
     * that field null, which then steers the case choice below.
     */
    override fun handle(data: Map<String, String>, sentTime: Long) {
        val orderDto = ViewUtils.getObject(data, "order", moshi, OrderDto::class.java)
            ?: throw IllegalArgumentException("order is null")
        val modifiedBy = ViewUtils.getLong(data, "modifiedBy")?.toLong()
            ?: throw IllegalArgumentException("modifiedBy is null")
        // previousOrderStatus may be absent, and a null previous status lets the assigned case
        // match.
        val prevOrderStatusDto = ViewUtils.getEnum(
            data,
            "previousOrderStatus",
            OrderStatusDto::class.java
        )
        val prevAgentId = ViewUtils.getLong(data, "previousAgentId")
        val user = requireLoggedInUserUseCase.requireLoggedInUser()
        // sentByMe compares the modifier with the user id, not the agent id, and every case uses
        // it to suppress alerts for the rider's own actions.
        val sentByMe = modifiedBy == user.userId

        val orderStatusChangedEvent = OrderStatusChangedEvent(
            order = orderDto.toOrder(),
            prevOrderStatus = prevOrderStatusDto?.toOrderStatus(),
            prevAgentId = prevAgentId,
            sentByMe = sentByMe
        )
        // The count updater sees every parsed event, including events that match no case and
        // events later ignored as sent by me, so its bookkeeping does not depend on the alert
        // decision.
        orderStatusChangedUseCase.onOrderEvent(orderStatusChangedEvent)

        // The order's assignedAgent id is compared with this value, and previousAgentId separates
        // a reassignment from a plain status update.
        val currentAgentId = user.agentId
        // Unassigned means the order now belongs to another agent, or to nobody when assignedAgent
        // is null, and previousAgentId names the current agent. For example, with prevAgentId 7,
        // agentId 7 and assignedAgent id 9 the event lands here, but without previousAgentId it is
        // never treated as unassigned.
        if (orderStatusChangedEvent.order.assignedAgent?.id != currentAgentId
            && orderStatusChangedEvent.prevAgentId != null
            && orderStatusChangedEvent.prevAgentId == currentAgentId
        ) {
            // Unassigned
            val event = orderStatusChangedEvent
            AppLog.debug(TAG, "Received OrderUnassigned")
            if (event.sentByMe) {
                AppLog.debug(TAG, "OrderUnassigned ignored: sent by me")
            } else if (user.canReceiveOrderNotification()) {
                // Every case builds the activity PendingIntent with request code 1000 and
                // FLAG_UPDATE_CURRENT. This link carries no selectedOrderId, so tapping it opens
                // the in-progress map without picking an order.
                val pendingIntent = PendingIntent.getActivity(
                    context, 1000, context.createDeepLinkIntent(
                        "https://www.rider-app.example/main/order/inprogress/map"
                    ), PendingIntent.FLAG_UPDATE_CURRENT
                )
                // With alarm music on, the spoken line carries the message and the notification
                // gets the TTS sound constant. Otherwise nothing is spoken and the custom order
                // sound plays, and every notifying case repeats this choice.
                val notificationSound = if (appConfig.isAlarmMusicEnabled()) {
                    val message =
                        context.getString(
                            R.string.notification_order_unassigned_by_others_description_tts,
                            event.order.pickUpPlace.companyName
                        )
                    textToSpeechHelper.speak(message)
                    DEFAULT_SILENT_SOUND
                } else {
                    MY_ORDER_CUSTOM_SOUND
                }
                // The second argument is the same in every case, while the title and description
                // strings differ per case, with the pickup company name filled into the
                // description.
                appNotification.notify(
                    notificationSound, 2, pendingIntent,
                    context.getString(R.string.notification_order_unassigned_by_others_title),
                    context.getString(
                        R.string.notification_order_unassigned_by_others_description,
                        event.order.pickUpPlace.companyName
                    )
                )
            } else {
                // A user who fails canReceiveOrderNotification gets only this debug line, though
                // the count update above has already run.
                AppLog.debug(TAG, "OrderUnassigned ignored: agent not working or resting")
            }
        } else if (orderStatusChangedEvent.order.assignedAgent?.id == currentAgentId
            && (orderStatusChangedEvent.prevAgentId != null
                    || orderStatusChangedEvent.prevOrderStatus == null
                    || orderStatusChangedEvent.prevOrderStatus == OrderStatus.AWAITING
                    || orderStatusChangedEvent.prevOrderStatus == OrderStatus.SUBMITTED)
        ) {
            // Assigned
            val event = orderStatusChangedEvent
            // This case is reached when the order is now assigned to the current agent and
            // previousAgentId is present, previousOrderStatus is absent, or the previous status
            // was AWAITING or SUBMITTED. It is checked before the status cases, so AWAITING to
            // PICKED_UP for the rider's order is reported as assigned. Any event for the rider's
            // order that carries previousAgentId also lands here, even when that id is the current
            // agent.
            AppLog.debug(TAG, "Received OrderAssigned")
            if (event.sentByMe) {
                // The rider's own assignment posts no notification and gets only a spoken
                // confirmation, and only when alarm music is on.
                if (appConfig.isAlarmMusicEnabled()) {
                    val message = context.getString(R.string.notification_order_assigned_by_me_tts)
                    textToSpeechHelper.speak(message)
                }
            } else if (!user.canReceiveOrderNotification()) {
                AppLog.debug(TAG, "OrderAssigned ignored: agent not working or resting")
            } else {
                // The deep link selects this order on the map through selectedOrderId, which is
                // built from the order id.
                val pendingIntent = PendingIntent.getActivity(
                    context, 1000, context.createDeepLinkIntent(
                        "https://www.rider-app.example/main/order/inprogress/map?selectedOrderId=${event.order.id}L"
                    ),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                val notificationSound = if (appConfig.isAlarmMusicEnabled()) {
                    val message =
                        context.getString(
                            R.string.notification_order_assigned_by_others_tts,
                            event.order.pickUpPlace.companyName
                        )
                    textToSpeechHelper.speak(message)
                    DEFAULT_SILENT_SOUND
                } else {
                    MY_ORDER_CUSTOM_SOUND
                }
                appNotification.notify(
                    notificationSound, 2, pendingIntent,
                    context.getString(R.string.notification_order_assigned_by_others_title),
                    context.getString(
                        R.string.notification_order_assigned_by_others_description,
                        event.order.pickUpPlace.companyName
                    )
                )
            }
        } else if (orderStatusChangedEvent.order.assignedAgent?.id == currentAgentId
            && orderStatusChangedEvent.order.status == OrderStatus.ASSIGNED
            && orderStatusChangedEvent.prevOrderStatus in arrayOf(
                OrderStatus.PICKED_UP,
                OrderStatus.DELIVERED,
                OrderStatus.CANCELED,
                OrderStatus.RETURN,
                OrderStatus.RETURNED
            )
        ) {
            // Undo picked up
            val event = orderStatusChangedEvent
            // This case is reached only for the rider's order now ASSIGNED with no previousAgentId
            // and a previous status of PICKED_UP, DELIVERED, CANCELED, RETURN or RETURNED. A
            // previous AWAITING or SUBMITTED was already taken by the assigned case.
            AppLog.debug(TAG, "Received OrderUndoPickedUp")
            if (event.sentByMe) {
                AppLog.debug(TAG, "OrderUndoPickedUp ignored: sent by me")
            } else if (user.canReceiveOrderNotification()) {
                val pendingIntent = PendingIntent.getActivity(
                    context, 1000, context.createDeepLinkIntent(
                        "https://www.rider-app.example/main/order/inprogress/map?selectedOrderId=${event.order.id}L"
                    ),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                val notificationSound = if (appConfig.isAlarmMusicEnabled()) {
                    val message =
                        context.getString(
                            R.string.notification_order_undo_picked_up_by_others_tts,
                            event.order.pickUpPlace.companyName
                        )
                    textToSpeechHelper.speak(message)
                    DEFAULT_SILENT_SOUND
                } else {
                    MY_ORDER_CUSTOM_SOUND
                }
                appNotification.notify(
                    notificationSound, 2, pendingIntent,
                    context.getString(R.string.notification_order_undo_picked_up_by_others_title),
                    context.getString(
                        R.string.notification_order_undo_picked_up_by_others_description,
                        event.order.pickUpPlace.companyName
                    )
                )
            } else {
                AppLog.debug(TAG, "OrderUndoPickedUp ignored: agent not working or resting")
            }
        } else if (orderStatusChangedEvent.order.assignedAgent?.id == currentAgentId
            && orderStatusChangedEvent.order.status == OrderStatus.PICKED_UP
            && orderStatusChangedEvent.prevOrderStatus != null
            && orderStatusChangedEvent.prevOrderStatus != OrderStatus.PICKED_UP
        ) {
            // Picked up
            val event = orderStatusChangedEvent
            // This case needs a known previous status other than PICKED_UP, so a repeated
            // PICKED_UP push or one without a previous status raises no alert. For example,
            // ASSIGNED to PICKED_UP with no previousAgentId lands here, while SUBMITTED to
            // PICKED_UP was already taken as assigned.
            AppLog.debug(TAG, "Received OrderPickedUp")
            if (event.sentByMe) {
                AppLog.debug(TAG, "OrderPickedUp ignored: sent by me")
            } else if (user.canReceiveOrderNotification()) {
                val pendingIntent = PendingIntent.getActivity(
                    context, 1000, context.createDeepLinkIntent(
                        "https://www.rider-app.example/main/order/inprogress/map?selectedOrderId=${event.order.id}L"
                    ),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                val notificationSound = if (appConfig.isAlarmMusicEnabled()) {
                    val message =
                        context.getString(
                            R.string.notification_order_picked_up_by_others_tts,
                            event.order.pickUpPlace.companyName
                        )
                    textToSpeechHelper.speak(message)
                    DEFAULT_SILENT_SOUND
                } else {
                    MY_ORDER_CUSTOM_SOUND
                }
                appNotification.notify(
                    notificationSound, 2, pendingIntent,
                    context.getString(R.string.notification_order_picked_up_by_others_title),
                    context.getString(
                        R.string.notification_order_picked_up_by_others_description,
                        event.order.pickUpPlace.companyName
                    )
                )
            } else {
                AppLog.debug(TAG, "OrderPickedUp ignored: agent not working or resting")
            }
        } else if (orderStatusChangedEvent.order.assignedAgent?.id == currentAgentId
            && orderStatusChangedEvent.order.status == OrderStatus.DELIVERED
            && orderStatusChangedEvent.prevOrderStatus != null
            && orderStatusChangedEvent.prevOrderStatus != OrderStatus.DELIVERED
        ) {
            // Delivered
            val event = orderStatusChangedEvent
            // The guard has the same shape as the picked-up case, but for DELIVERED. PICKED_UP to
            // DELIVERED without previousAgentId lands here, and DELIVERED to DELIVERED matches
            // nothing and only reaches the final log.
            AppLog.debug(TAG, "Received OrderDelivered")
            if (event.sentByMe) {
                AppLog.debug(TAG, "OrderDelivered ignored: sent by me")
            } else if (user.canReceiveOrderNotification()) {
                // Like the unassigned case, this link has no selectedOrderId and opens the map
                // unselected.
                val pendingIntent = PendingIntent.getActivity(
                    context, 1000, context.createDeepLinkIntent(
                        "https://www.rider-app.example/main/order/inprogress/map"
                    ), PendingIntent.FLAG_UPDATE_CURRENT
                )
                val notificationSound = if (appConfig.isAlarmMusicEnabled()) {
                    val message =
                        context.getString(
                            R.string.notification_order_delivered_by_others_tts,
                            event.order.pickUpPlace.companyName
                        )
                    textToSpeechHelper.speak(message)
                    DEFAULT_SILENT_SOUND
                } else {
                    MY_ORDER_CUSTOM_SOUND
                }
                appNotification.notify(
                    notificationSound, 2, pendingIntent,
                    context.getString(R.string.notification_order_delivered_by_others_title),
                    context.getString(
                        R.string.notification_order_delivered_by_others_description,
                        event.order.pickUpPlace.companyName
                    )
                )
            } else {
                AppLog.debug(TAG, "OrderDelivered ignored: agent not working or resting")
            }
        } else if (orderStatusChangedEvent.order.assignedAgent?.id == currentAgentId
            && orderStatusChangedEvent.order.status == OrderStatus.CANCELED
            && orderStatusChangedEvent.prevOrderStatus != null
            && orderStatusChangedEvent.prevOrderStatus != OrderStatus.CANCELED
        ) {
            // Canceled
            val event = orderStatusChangedEvent
            // CANCELED follows the same rule: a known previous status that differs, no
            // previousAgentId, and the order still assigned to the current agent.
            AppLog.debug(TAG, "Received OrderCanceled")
            if (event.sentByMe) {
                AppLog.debug(TAG, "OrderCanceled ignored: sent by me")
            } else if (user.canReceiveOrderNotification()) {
                // The link selects the canceled order on the map, just as the assigned, undo and
                // picked-up cases do.
                val pendingIntent = PendingIntent.getActivity(
                    context, 1000, context.createDeepLinkIntent(
                        "https://www.rider-app.example/main/order/inprogress/map?selectedOrderId=${event.order.id}L"
                    ),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                val notificationSound = if (appConfig.isAlarmMusicEnabled()) {
                    val message =
                        context.getString(
                            R.string.notification_order_canceled_by_others_tts,
                            event.order.pickUpPlace.companyName
                        )
                    textToSpeechHelper.speak(message)
                    DEFAULT_SILENT_SOUND
                } else {
                    MY_ORDER_CUSTOM_SOUND
                }
                appNotification.notify(
                    notificationSound, 2, pendingIntent,
                    context.getString(R.string.notification_order_canceled_by_others_title),
                    context.getString(
                        R.string.notification_order_canceled_by_others_description,
                        event.order.pickUpPlace.companyName
                    )
                )
            } else {
                AppLog.debug(TAG, "OrderCanceled ignored: agent not working or resting")
            }
        }
        // This log runs after whichever case ran, or after none matched, and it is the only use of
        // sentTime. An exception thrown while parsing skips it.
        AppLog.verbose(TAG, "data = $data, sentTime = $sentTime")
    }

    companion object {
        private const val TAG = "OrderStatusChangedHandler"
    }
}
