/*
 * Turns an Mcash balance change push into a McashBalanceChangedEvent on the holder's channel and a
 * notification that opens the Mcash deep link. The entry type and category are parsed from their
 * enum names and sent as-is on the channel. Each is then mapped to a localized string that fills
 * the title template, while the pushed description fills the body template.
 */
package app.push.handler

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import app.agent.session.AgentEventHolder
import app.base.AppLog.info
import app.channel.McashBalanceChangedEvent
import app.event.handler.EventHandler
import app.notification.NotificationHelper
import app.notification2.NotificationSound
import app.util.createDeepLinkIntent
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.McashEntryCategory
import net.fenvinex.lastmile.riderplus.domain.model.McashEntryType

class McashBalanceChangedHandler(
    private val mcashBalanceChangedUseCase: AgentEventHolder,
    private val appNotification: NotificationHelper<NotificationSound>,
    private val context: Context
) : EventHandler {

    override fun handle(data: Map<String, String>, sentTime: Long) {
        // getValue throws when entryType is missing, and valueOf throws on a name that matches no
        // McashEntryType. Either way the push ends here with nothing sent or shown.
        val entryType = requireNotNull(McashEntryType.valueOf(data.getValue("entryType"))) { "entryType is null" }
        // A missing mainCategory falls back to ETC, but a present one with an unknown name still
        // throws from valueOf.
        val mainCategory = data["mainCategory"]?.run { McashEntryCategory.valueOf(this) } ?: McashEntryCategory.ETC

        // The description is checked before the send, so a push without it also leaves the channel
        // untouched.
        val description = data["description"] ?: throw IllegalArgumentException("description is null")
        mcashBalanceChangedUseCase.channel.send(
            McashBalanceChangedEvent(
                entryType,
                mainCategory,
                description
            )
        )

        val link = "https://www.company.example/main/mcash"
        val intent = context.createDeepLinkIntent(link)
        val contentIntent = PendingIntent.getActivity(context, 1000, intent, FLAG_UPDATE_CURRENT)
        val sound = NotificationSound.MCASH

        // Each category has its own label, and the when covers every McashEntryCategory, so adding
        // a category requires adding a string here.
        val actionTitle = context.getString(
            when (mainCategory) {
                McashEntryCategory.DELIVERY_FEE -> R.string.notification_mcash_entry_main_category_delivery_fee
                McashEntryCategory.MCASH_TRANSACTION -> R.string.notification_mcash_entry_main_category_mcash_transaction
                McashEntryCategory.CLIENT_CHARGE -> R.string.notification_mcash_entry_main_category_client_charge
                McashEntryCategory.LEASE -> R.string.notification_mcash_entry_main_category_lease
                McashEntryCategory.RENTAL -> R.string.notification_mcash_entry_main_category_rental
                McashEntryCategory.STATION_FEE -> R.string.notification_mcash_entry_main_category_station_fee
                McashEntryCategory.COMPENSATION_FOR_DAMAGES -> R.string.notification_mcash_entry_main_category_compensation_for_damages
                McashEntryCategory.FINE -> R.string.notification_mcash_entry_main_category_fine
                McashEntryCategory.POST_ADJUSTMENT -> R.string.notification_mcash_entry_main_category_post_adjustment
                McashEntryCategory.GIVE_UP_ORDER_FEE -> R.string.notification_mcash_entry_main_category_give_up_order
                McashEntryCategory.CANCEL_ORDER_FEE -> R.string.notification_mcash_entry_main_category_cancel_order_fee
                McashEntryCategory.ETC -> R.string.notification_mcash_entry_main_category_etc
            }
        )
        val action = context.getString(
            when (entryType) {
                McashEntryType.DEPOSIT -> R.string.notification_mcash_entry_type_deposit
                McashEntryType.WITHDRAW -> R.string.notification_mcash_entry_type_withdraw
            }
        )
        // The title template takes the category label first and the action second. For example, a
        // deposit of a delivery fee fills it with the DELIVERY_FEE label and then the DEPOSIT
        // label.
        val title = context.getString(R.string.notification_title_mcash_balance_changed, actionTitle, action)
        val body = context.getString(R.string.notification_description_mcash_balance_changed, description)
        // Notification id 3 is also used by McashAdjustmentAddedHandler.
        appNotification.notify(sound, 3, contentIntent, title, body)

        // Logging happens only after sending and notifying, so a push that throws earlier leaves
        // no log line from this handler.
        info(TAG, "data = $data, sentTime = $sentTime")
    }

    companion object {
        private const val TAG = "McashBalanceChangedHandler"
    }
}
