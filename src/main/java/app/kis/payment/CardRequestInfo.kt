/*
 * Card payment request details: order and amount from RequestInfo plus bizNo, serialNo and
 * downPasswordNo.
 */
package app.kis.payment

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.RequestInfo

data class CardRequestInfo(
    override val orderId: Long, override val amount: Long, val bizNo: String, val serialNo: String,
    val downPasswordNo: String
) : RequestInfo()
