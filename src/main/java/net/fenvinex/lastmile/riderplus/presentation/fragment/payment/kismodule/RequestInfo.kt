package net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule

/**
 * Marks a pending KIS request. Until one is set, KIS responses are ignored.
 */
abstract class RequestInfo {
    abstract val requestId: Long
    abstract val requestTime: Long
}
