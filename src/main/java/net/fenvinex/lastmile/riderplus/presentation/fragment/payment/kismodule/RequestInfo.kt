package net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule

/**
 * Marks a pending KIS request. Until one is set, KIS responses are ignored.
 * The use-case params read requestTime as the order id and requestId as the amount.
 */
abstract class RequestInfo {
    abstract val orderId: Long
    abstract val amount: Long
    open val requestId: Long
        get() = amount
    open val requestTime: Long
        get() = orderId
}
