/*
 * Event pairing an order id with a claim, pick-up, deliver or give-up action.
 */
package app.channel

data class OrderActionEvent(val type: OrderActionType, val orderId: Long) {
    enum class OrderActionType { CLAIM, PICK_UP, DELIVER, GIVE_UP }
}
