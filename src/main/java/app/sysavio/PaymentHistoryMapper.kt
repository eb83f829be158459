/*
 * Sorts each payment history entry by pay method and status into one of five PaymentHistory
 * subtypes: approved cash with or without an issued receipt, canceled cash, approved card and
 * canceled card. The branches are checked from top to bottom and the first match wins. A missing
 * field that a subtype needs, or any other combination, throws. Because the whole list is mapped
 * in one call, a single bad entry fails the entire result.
 */
package app.sysavio

import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.agent.model.GetOrderPayHistoryRes
import net.fenvinex.android.network.lastmile.common.model.PayMethodDto
import net.fenvinex.android.network.lastmile.common.model.PaymentStatusDto
import net.fenvinex.lastmile.riderplus.domain.model.CanceledCardPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.CanceledCashPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.CardPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.CashPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.IssuedCashPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.PaymentHistory

internal object PaymentHistoryMapper : Function<GetOrderPayHistoryRes, List<PaymentHistory>> {

    override fun apply(res: GetOrderPayHistoryRes): List<PaymentHistory> {
        // The output keeps the order of res.history, and an empty history gives an empty list.
        return res.history.map {
            when {
                // Approved cash with receipt information becomes an issued-receipt entry, and the
                // next branch takes the same case when that information is absent.
                it.payMethod == PayMethodDto.CASH
                        && it.paymentStatus == PaymentStatusDto.APPROVED
                        && it.cashReceiptInfo != null -> {
                    // The branch condition has already excluded null, so requireNotNull here only
                    // yields a non-null type. A receipt without approvalNumber or approvalDate
                    // throws NullPointerException below.
                    val info = requireNotNull(it.cashReceiptInfo)
                    IssuedCashPaymentHistory(
                        id = it.id,
                        notes = it.notes,
                        amount = it.value.amount.toLong(),
                        createdAt = it.createdAt,
                        approvalNumber = info.approvalNumber!!,
                        approvalDate = info.approvalDate!!
                    )
                }

                // This branch is reached only when the receipt information is null, so the plain
                // cash entry carries no approval data.
                it.payMethod == PayMethodDto.CASH
                        && it.paymentStatus == PaymentStatusDto.APPROVED
                        && it.cashReceiptInfo == null -> {
                    CashPaymentHistory(
                        id = it.id,
                        notes = it.notes,
                        amount = it.value.amount.toLong(),
                        createdAt = it.createdAt
                    )
                }

                // Canceled cash ignores any receipt information. For example, a CASH entry that is
                // CANCELED and has a receipt still lands here. A null canceledAt throws
                // IllegalArgumentException.
                it.payMethod == PayMethodDto.CASH
                        && it.paymentStatus == PaymentStatusDto.CANCELED -> {
                    CanceledCashPaymentHistory(
                        id = it.id,
                        notes = it.notes,
                        amount = it.value.amount.toLong(),
                        createdAt = it.createdAt,
                        canceledAt = requireNotNull(it.canceledAt)
                    )
                }

                // Approved card entries need creditCardApprovalInfo and all four of its fields. A
                // null info throws IllegalArgumentException, and a null field throws
                // NullPointerException.
                it.payMethod == PayMethodDto.CREDITCARD
                        && it.paymentStatus == PaymentStatusDto.APPROVED -> {
                    requireNotNull(it.creditCardApprovalInfo).let { info ->
                        CardPaymentHistory(
                            id = it.id,
                            notes = it.notes,
                            amount = it.value.amount.toLong(),
                            createdAt = it.createdAt,
                            approvalNumber = info.approvalNumber!!,
                            approvalDate = info.approvalDate!!,
                            cardCompany = info.cardCompany!!,
                            cardNumber = info.cardNumber!!
                        )
                    }
                }

                // Canceled card entries need the same approval fields plus canceledAt. Any other
                // pairing, such as a status other than APPROVED or CANCELED, reaches else and
                // throws.
                it.payMethod == PayMethodDto.CREDITCARD
                        && it.paymentStatus == PaymentStatusDto.CANCELED -> {
                    requireNotNull(it.creditCardApprovalInfo).let { info ->
                        CanceledCardPaymentHistory(
                            id = it.id,
                            notes = it.notes,
                            amount = it.value.amount.toLong(),
                            createdAt = it.createdAt,
                            approvalNumber = info.approvalNumber!!,
                            approvalDate = info.approvalDate!!,
                            cardCompany = info.cardCompany!!,
                            cardNumber = info.cardNumber!!,
                            canceledAt = requireNotNull(it.canceledAt)
                        )
                    }
                }

                else -> throw IllegalArgumentException("Invalid payment history entry: $it")
            }
        }
    }
}
