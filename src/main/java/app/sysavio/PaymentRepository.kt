/*
 * Sends payment transactions to the payment service in two steps: requestPayment registers one for
 * an order and returns the service's request number, and handlePaymentResponse later reports the
 * KisResponse result, passing that response's uuid as requestNo. Both calls subscribe on
 * primarySource and deliver on secondarySource, and the response path also drops the reply value
 * and passes through ViewUtils.toRemoteCall.
 */
package app.sysavio

import agent.service.injection.PaymentInfraService
import app.kis.di.DataSourcePair
import app.repository.PaymentApi
import io.reactivex.Completable
import io.reactivex.Single
import net.fenvinex.android.network.lastmile.agent.model.CashReceiptTypeDto
import net.fenvinex.android.network.lastmile.agent.model.SubmitPaymentTransactionRequestReq
import net.fenvinex.android.network.lastmile.agent.model.SubmitPaymentTransactionResponseReq
import net.fenvinex.android.network.lastmile.common.model.CurrencyDto
import net.fenvinex.android.network.lastmile.common.model.MoneyDto
import net.fenvinex.android.network.lastmile.common.model.PaymentModeDto
import net.fenvinex.android.network.lastmile.common.model.PaymentRelayTypeDto
import net.fenvinex.android.network.lastmile.common.model.PaymentTransactionTypeDto
import net.fenvinex.lastmile.riderplus.domain.model.kis.CancelCardPaymentResponse
import net.fenvinex.lastmile.riderplus.domain.model.kis.CardPaymentResponse
import net.fenvinex.lastmile.riderplus.domain.model.kis.CashReceiptType
import net.fenvinex.lastmile.riderplus.domain.model.kis.IssuanceCashReceiptResponse
import net.fenvinex.lastmile.riderplus.domain.model.kis.KisResponse
import net.fenvinex.lastmile.riderplus.domain.model.kis.PaymentRequestInfo
import net.fenvinex.lastmile.riderplus.domain.model.kis.PaymentRequestInfo.Type as PaymentType
import util.ViewUtils

internal class PaymentRepository(
        private val schedulerProvider: DataSourcePair,
        private val paymentInfraService: PaymentInfraService
) : PaymentApi {

    override fun requestPayment(paymentRequestInfo: PaymentRequestInfo): Single<String> {
        // The amount is always sent as a Double in KRW with the VAN relay type; for example an
        // amount of 15000 becomes MoneyDto(15000.0, KRW).
        return paymentInfraService.submitPaymentTransactionRequest(with(paymentRequestInfo) {
            SubmitPaymentTransactionRequestReq(
                    orderId = orderId,
                    amount = MoneyDto(
                            amount.toDouble(),
                            CurrencyDto.KRW
                    ),
                    paymentRelayType = PaymentRelayTypeDto.VAN,
                    paymentMode = when (type) {
                        // Mode and transaction type are picked independently: card payment gives
                        // PAYMENT with CARD, cancellation gives CANCEL with CARD, and cash receipt
                        // issuance gives PAYMENT with CASH.
                        PaymentType.REQUEST_CARD_PAYMENT -> PaymentModeDto.PAYMENT
                        PaymentType.CANCEL_CARD_PAYMENT -> PaymentModeDto.CANCEL
                        PaymentType.ISSUANCE_CASH_RECEIPT -> PaymentModeDto.PAYMENT
                    },
                    transactionType = when (type) {
                        // Both when expressions have no else branch, so adding a
                        // PaymentRequestInfo.Type value fails to compile until it is mapped in
                        // each.
                        PaymentType.REQUEST_CARD_PAYMENT -> PaymentTransactionTypeDto.CARD
                        PaymentType.CANCEL_CARD_PAYMENT -> PaymentTransactionTypeDto.CARD
                        PaymentType.ISSUANCE_CASH_RECEIPT -> PaymentTransactionTypeDto.CASH
                    }
            )
        }, null).map {
            // Only the request number is kept from the service reply; the rest of the reply is
            // discarded.
            it.requestNo
        }.subscribeOn(schedulerProvider.primarySource()).observeOn(schedulerProvider.secondarySource())
    }

    /**
     * The unnamed null in each constructor call fills the fifth parameter by position, which
     * Kotlin accepts only while every earlier argument stays in its declared position.
     */
    override fun handlePaymentResponse(kisResponse: KisResponse): Completable {
        // The body is chosen by the runtime class of kisResponse, and only the card payment case
        // sends card company, issuer and card number; any other class throws "Unsupported Type"
        // synchronously while this method builds the Completable, so the caller gets an exception
        // instead of an error signal.
        return when (kisResponse) {
            is CardPaymentResponse -> SubmitPaymentTransactionResponseReq(
                    orderId = kisResponse.orderId,
                    requestNo = kisResponse.uuid,
                    approvalNo = kisResponse.approvalNo,
                    approvalAt = kisResponse.approvalDate,
                    null,
                    replyCode = kisResponse.replyRawCode,
                    replyMsg = kisResponse.message,
                    cardCompany = kisResponse.acceptorName,
                    cardCompanyCode = kisResponse.acceptorCode,
                    issuerCompany = kisResponse.issuerName,
                    issuerCompanyCode = kisResponse.issuerCode,
                    cardNo = kisResponse.cardNumber
            )
            is CancelCardPaymentResponse -> SubmitPaymentTransactionResponseReq(
                    orderId = kisResponse.orderId,
                    requestNo = kisResponse.uuid,
                    approvalNo = kisResponse.approvalNo,
                    approvalAt = kisResponse.approvalDate,
                    null,
                    replyCode = kisResponse.replyRawCode,
                    replyMsg = kisResponse.message
            )
            is IssuanceCashReceiptResponse -> SubmitPaymentTransactionResponseReq(
                    orderId = kisResponse.orderId,
                    requestNo = kisResponse.uuid,
                    approvalNo = kisResponse.approvalNo,
                    approvalAt = kisResponse.approvalDate,
                    null,
                    replyCode = kisResponse.replyRawCode,
                    replyMsg = kisResponse.message,
                    cashReceiptNo = kisResponse.cashReceiptNo,
                    cashReceiptType = when (kisResponse.cashReceiptType) {
                        // A cash receipt type of null is sent as null; PERSONAL maps to
                        // TAX_REDUCTION and BUSINESS to EXPENDITURE_EVIDENCE, and this when must
                        // also cover any new CashReceiptType.
                        null -> null
                        CashReceiptType.PERSONAL -> CashReceiptTypeDto.TAX_REDUCTION
                        CashReceiptType.BUSINESS -> CashReceiptTypeDto.EXPENDITURE_EVIDENCE
                    }
            )
            else -> throw Exception("Unsupported Type")
        }.let {
            // The built request goes to the service, and ignoreElement then discards its reply so
            // only success or failure is reported.
            paymentInfraService.submitPaymentTransactionResponse(it, null)
        }.subscribeOn(schedulerProvider.primarySource())
                .observeOn(schedulerProvider.secondarySource())
                .ignoreElement()
                .let { ViewUtils.toRemoteCall(it) }
    }
}
