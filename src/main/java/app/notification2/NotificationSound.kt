/*
 * Enumerates the notification channels. getValue exposes each one's id string for ChannelId, so
 * the lowercase string, not the enum name, is the channel id.
 */
package app.notification2

import app.notification.ChannelId

/**
 * The app's notification channels, each with its own sound.
 */
enum class NotificationSound(val id: String) : ChannelId {
    NEW_ORDER("new_order"),
    CURRENT_ORDER("current_order"),
    CURRENT_ORDER_TTS("current_order_tts"),
    PERSISTENT("persistent"),
    MCASH("mcash"),
    ACCOUNT("account"),
    DEFAULT("default"),
    KIS_PAYMENT("kis_payment");

    override fun getValue(): String = id
}
