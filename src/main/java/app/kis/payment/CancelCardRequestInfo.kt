/*
 * Immutable card-cancellation request that carries the order, the amount, the business and serial
 * numbers, the download password, and the original approval number and date, and is passed on as a
 * RequestInfo.
 */
package app.kis.payment

import java.util.Date
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.RequestInfo

data class CancelCardRequestInfo(
    override val orderId: Long,
    override val amount: Long,
    val bizNo: String,
    val serialNo: String,
    val downPasswordNo: String,
    val approvalNo: String,
    val approvalDate: Date
) : RequestInfo() {

    override val requestId: Long
        get() = amount

    override val requestTime: Long
        get() = orderId
}
