package app.kis.payment

import net.fenvinex.lastmile.riderplus.domain.model.kis.CashReceiptType
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.RequestInfo

/**
 * 현금 영수증 요청 시 실제 요청하였던 정보를 담아두는 클래스.
 */
data class IssueCashReceiptRequestInfo(
    override val orderId: Long, override val amount: Long, val bizNo: String, val serialNo: String,
    val downPasswordNo: String, val historyId: Long, val cashReceiptNo: String, val cashReceiptType: CashReceiptType
) : RequestInfo()
