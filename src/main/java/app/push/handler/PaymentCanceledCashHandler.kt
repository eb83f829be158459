/*
 * Turns a cash-payment-cancelled push into a MyOrderCashPaymentCanceledEvent on the logged-in
 * user's channel, plus a notification that opens the order's in-progress map. Everything runs
 * synchronously inside handle. All payload fields and the logged-in user are checked first, so a
 * missing orderId, origin name, modifiedBy, money amount or user throws before anything is sent or
 * shown. The event goes out before the notification is built. When speech is on, the same origin
 * name and amount are also read aloud.
 */
package app.push.handler

import android.app.PendingIntent
import android.content.Context
import app.agent.session.LoggedInUserChannelHolder
import app.base.AppLog
import app.channel.MyOrderCashPaymentCanceledEvent
import app.event.handler.EventHandler
import app.media.AppTextToSpeech
import app.media.PreferenceStore
import app.notification.NotificationHelper
import app.notification2.NotificationSound
import com.squareup.moshi.Moshi
import net.fenvinex.android.network.lastmile.common.model.MoneyDto
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.TaskPlace
import app.util.createDeepLinkIntent
import util.getFormatName
import util.ViewUtils

class PaymentCanceledCashHandler(
  private val myOrderCashPaymentCanceledUseCase: LoggedInUserChannelHolder,
  private val moshi: Moshi,
  private val appNotification: NotificationHelper<NotificationSound>,
  private val textToSpeechHelper: AppTextToSpeech,
  private val context: Context,
  private val appConfig: PreferenceStore
) : EventHandler {

  override fun handle(data: Map<String, String>, sentTime: Long) {
    val orderId = ViewUtils.getLong(data, "orderId") ?: throw IllegalArgumentException("orderId is null")
    // Falls back to the plain "originName" entry when the origin place can't be read
    val originName = try {
      // Any failure here lands in the catch block: an absent or unparseable origin, or a null
      // caught by requireNotNull. If originName is absent too, the first exception becomes the
      // cause of the thrown one.
      requireNotNull(ViewUtils.getObject(data, "origin", moshi, TaskPlace::class.java)).getFormatName(appConfig.mainAddressType)
    } catch (e: Exception) {
      data["originName"] ?: throw IllegalArgumentException(e)
    }

    val modifiedBy = ViewUtils.getLong(data, "modifiedBy") ?: throw IllegalArgumentException("modifiedBy is null")
    // Optional: a missing value only makes the order count as not managed.
    val monitoringPartnerId = ViewUtils.getLong(data, "monitoringPartnerId")
    // Absent money or a null amount throws; otherwise the amount is turned into a Double, used
    // both in the event and in the spoken and shown text.
    val amount = ViewUtils.getObject(data, "money", moshi, MoneyDto::class.java)?.amount?.toDouble() ?: throw IllegalArgumentException("amount is null")

    val user = myOrderCashPaymentCanceledUseCase.loggedInUserRepository.loggedInUser ?: throw Exception("LoggedInUser is null")
    val partnerId = user.partnerId

    // For example, monitoringPartnerId 7 with partnerId 7 gives true, while 7 with 9, or no
    // monitoringPartnerId at all, gives false.
    val isManaged = monitoringPartnerId != null && monitoringPartnerId == partnerId

    // sentByMe is true only when modifiedBy equals the logged-in user's userId.
    myOrderCashPaymentCanceledUseCase.channel.send(
      MyOrderCashPaymentCanceledEvent(
        orderId = orderId,
        originName = originName,
        monitoringPartnerId = monitoringPartnerId,
        managed = isManaged,
        sentByMe = modifiedBy == user.userId,
        sentTime = sentTime,
        amount = amount
      )
    )

    val deepLinkUrl = "https://www.rider.example/main/order/inprogress/map?selectedOrderId=${orderId}L"
    // Uses request code 1000 and, below, notification id 2, the same values as
    // OrderReturnRequestedHandler.
    val pendingIntent = PendingIntent.getActivity(context, 1000, context.createDeepLinkIntent(deepLinkUrl), PendingIntent.FLAG_UPDATE_CURRENT)

    // With speech enabled the notice is read aloud and the notification itself stays silent
    val sound = if (appConfig.isAlarmMusicEnabled()) {
      textToSpeechHelper.speak(
        context.getString(
          R.string.notification_tts_payment_canceled_cash,
          requireNotNull(originName),
          amount
        )
      )

      NotificationSound.CURRENT_ORDER_TTS

    } else {
      NotificationSound.CURRENT_ORDER
    }

    appNotification.notify(
      channelId = sound,
      id = 2,
      contentIntent = pendingIntent,
      title = context.getString(R.string.notification_title_payment_canceled_cash),
      text = context.getString(
        R.string.notification_description_payment_canceled_cash,
        requireNotNull(originName),
        amount
      )
    )

    AppLog.debug("AgentOffDutyDueToNoActivityHandler", "data = $data, sentTime = $sentTime")
  }

  companion object

}
