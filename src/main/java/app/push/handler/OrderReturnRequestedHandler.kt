/*
 * Reacts to a push saying someone else asked for an order's return. It loads the order, publishes
 * a status change for it, and shows a notification that opens the order's in-progress map screen.
 * handle only checks the payload and starts the fetch. The rest runs later, on an IO-scheduler
 * thread, once the order arrives. A failed fetch is only logged, so in that case no event, speech
 * or notification happens.
 */
package app.push.handler

import android.app.PendingIntent
import android.content.Context
import app.agent.session.UnreadPendingOrderCountUpdater
import app.auth.session.RequiredLoggedInUser
import app.base.AppLog
import app.channel.OrderStatusChangedEvent
import app.event.handler.EventHandler
import app.media.AppTextToSpeech
import app.media.PreferenceStore
import app.notification.NotificationHelper
import app.notification2.NotificationSound
import app.repository.OrderApi
import com.squareup.moshi.Moshi
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus
import app.util.createDeepLinkIntent
import util.ViewUtils

class OrderReturnRequestedHandler(
  private val orderRepository: OrderApi,
  private val orderStatusChangedUseCase: UnreadPendingOrderCountUpdater,
  private val requireLoggedInUserUseCase: RequiredLoggedInUser,
  moshi: Moshi,
  private val appNotification: NotificationHelper<NotificationSound>,
  private val textToSpeechHelper: AppTextToSpeech,
  private val context: Context,
  private val appConfig: PreferenceStore
) : EventHandler {

  override fun handle(data: Map<String, String>, sentTime: Long) {
    val orderId = ViewUtils.getLong(data, "orderId")

    // A payload without a readable orderId fails here, before any request is started.
    if (orderId == null) throw NullPointerException("orderId is null")

    // No observeOn is applied, so the success block runs on the IO thread that did the fetch;
    // errors go only to AppLog, and the caller of handle never learns of them.
    orderRepository.fetchOrder(orderId).subscribeOn(Schedulers.io()).subscribeBy(onError = AppLog::exception) { order ->
      orderStatusChangedUseCase.onOrderEvent(OrderStatusChangedEvent(order, OrderStatus.PICKED_UP, requireLoggedInUserUseCase.requireLoggedInUser().agentId, false))

      val deepLinkUrl = "https://www.rider.example/main/order/inprogress/map?selectedOrderId=${order.id}L"
      // Request code 1000 and notification id 2 are the same values that
      // PaymentCanceledCashHandler passes.
      val pendingIntent = PendingIntent.getActivity(context, 1000, context.createDeepLinkIntent(deepLinkUrl), PendingIntent.FLAG_UPDATE_CURRENT)

      // With speech enabled the notice is read aloud and the notification itself stays silent
      val sound = if (appConfig.isAlarmMusicEnabled()) {
        textToSpeechHelper.speak(context.getString(R.string.notification_order_return_requested_by_others_tts))

        NotificationSound.CURRENT_ORDER_TTS
      } else {
        NotificationSound.CURRENT_ORDER
      }

      appNotification.notify(
        channelId = sound,
        id = 2,
        contentIntent = pendingIntent,
        title = context.getString(R.string.notification_order_return_requested_by_others_title),
        text = context.getString(
          R.string.notification_order_return_requested_by_others_description,
          order.pickUpPlace.companyName
        )
      )
    }
  }

  companion object
}
