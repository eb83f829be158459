/*
 * Handles an order-updated push. It parses the order, then drops events the current user made and
 * orders assigned to another agent. It then parses the set of changed fields, passes everything to
 * orderUpdatedUseCase and posts a notification. The field names are resolved to strings once and
 * reused for both the spoken text and the notification text. Bad payload values surface as
 * IllegalArgumentException.
 */
package app.push.handler

import android.app.PendingIntent
import android.content.Context
import app.agent.session.LoggedInUserChannelHolder2
import app.auth.session.RequiredLoggedInUser
import app.base.AppLog
import app.event.handler.EventHandler
import app.mapper.model.toOrder
import app.media.AppTextToSpeech
import app.media.PreferenceStore
import app.notification.NotificationHelper
import app.notification2.NotificationSound
import app.notification2.attachPostposition
import com.squareup.moshi.Moshi
import net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto
import net.fenvinex.android.network.lastmile.common.model.OrderDto
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderField
import util.ViewUtils
import app.util.createDeepLinkIntent
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

internal class OrderUpdatedHandler(
    private val moshi: Moshi,
    private val orderUpdatedUseCase: LoggedInUserChannelHolder2,
    private val requireLoggedInUserUseCase: RequiredLoggedInUser,
    private val appNotification: NotificationHelper<NotificationSound>,
    private val textToSpeechHelper: AppTextToSpeech,
    private val context: Context,
    private val appConfig: PreferenceStore,
) : EventHandler {
    companion object {
        private const val TAG = "OrderUpdatedHandler"
    }

    override fun handle(data: Map<String, String>, sentTime: Long) {
        // If getObject or toOrder returns null, this gives "Order is null"; any exception thrown
        // inside is wrapped, so both kinds of parse failure become IllegalArgumentException.
        val order: Order = (
            try {
                ViewUtils.getObject(data, "order", moshi, OrderDto::class.java)?.toOrder()
            } catch (e: Exception) {
                throw IllegalArgumentException(e)
            }
            ) ?: throw IllegalArgumentException("Order is null")

        val modifiedBy = ViewUtils.getLong(data, "modifiedBy")
            ?.toLong()
            ?: throw IllegalArgumentException("modifiedBy is null")

        val user = requireLoggedInUserUseCase.requireLoggedInUser()

        if (user.userId == modifiedBy) {
            AppLog.info(TAG, "OrderUpdated ignored: sent by me")
            return
        }

        // This compares agent ids, not the user id used above. An order with no assigned agent
        // yields null and is ignored unless user.agentId is null too.
        if (order.assignedAgent?.id != user.agentId) {
            AppLog.info(TAG, "OrderUpdated ignored: not assigned for me")
            return
        }

        // An empty list of updated fields is reported as ETC
        val updatedFields: Set<OrderField> = try {
            // The fields are parsed only after the ignore checks, so a malformed
            // updatedOrderFields on an ignored event never throws. A missing key makes getValue
            // throw, and the catch below turns that into IllegalArgumentException as well.
            val type: ParameterizedType = Types.newParameterizedType(
                List::class.java,
                ModifiableOrderFieldDto::class.java,
            )
            val wrappedClientDtos: List<ModifiableOrderFieldDto> =
                moshi.adapter<List<ModifiableOrderFieldDto>>(type).fromJson(data.getValue("updatedOrderFields"))
                    ?: throw IllegalArgumentException("Required value was null.")
            // toSet collapses duplicates and keeps first-seen payload order. The ETC fallback
            // makes the set non-empty, which the first() calls below rely on.
            wrappedClientDtos.map { ViewUtils.toOrderField(it) }.toSet().ifEmpty { setOf(OrderField.ETC) }
        } catch (e: Exception) {
            throw IllegalArgumentException(e)
        }

        // The use case runs before the originName check. An order without a pick-up company name
        // still reaches it, even though the handler then throws and posts no notification.
        orderUpdatedUseCase(order, updatedFields, modifiedBy, sentTime)

        AppLog.debug(TAG, "data = $data, sentTime = $sentTime")

        val originName = order.pickUpPlace.companyName
            ?: throw IllegalArgumentException("originName is null")

        val updatedFieldNames: List<String> = updatedFields.map { context.getString(ViewUtils.description(it)) }
        // If attachPostposition throws, the bare comma-joined list is used, so the description
        // never blocks the notification.
        val updatedFieldNamesInDesc: String = updatedFieldNames.joinToString(", ").let { str ->
            try {
                attachPostposition(
                    str,
                    context.getString(R.string.order_updates_suffix_ga),
                    context.getString(R.string.order_updates_suffix_yi),
                )
            } catch (e: Exception) {
                str
            }
        }

        val intent = context.createDeepLinkIntent(
            "https://www.app.example/main/order/inprogress/map?selectedOrderId=${order.id}L",
        )

        // Request code 1000 is shared by every order-updated notification. With
        // FLAG_UPDATE_CURRENT, a matching existing PendingIntent takes the new intent's extras.
        val pendingIntent = PendingIntent.getActivity(
            context,
            1000,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT,
        )

        val notificationSound: NotificationSound

        // When enabled, the update is spoken aloud and the notification stays silent
        if (appConfig.isAlarmMusicEnabled()) {
            // Example: with three field names, the first name and the count 2 go into the
            // multiple-field string; with exactly one name, the single-field string is used.
            val speakingText = if (updatedFieldNames.size > 1) {
                context.getString(
                    R.string.notification_order_updated_by_others_multiple_tts,
                    originName,
                    updatedFieldNames.first(),
                    updatedFieldNames.size - 1,
                )
            } else {
                context.getString(
                    R.string.notification_order_updated_by_others_single_tts,
                    originName,
                    updatedFieldNames.first(),
                )
            }
            textToSpeechHelper.speak(speakingText)
            notificationSound = NotificationSound.CURRENT_ORDER_TTS
        } else {
            notificationSound = NotificationSound.CURRENT_ORDER
        }

        // The id is the constant 2 whatever the order, and the channel is the sound chosen above.
        appNotification.notify(
            channelId = notificationSound,
            id = 2,
            contentIntent = pendingIntent,
            title = context.getString(R.string.notification_order_updated_by_others_title),
            text = context.getString(
                R.string.notification_order_updated_by_others_description,
                originName,
                updatedFieldNamesInDesc,
            ),
        )
    }
}
