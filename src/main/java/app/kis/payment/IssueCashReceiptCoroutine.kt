/*
 * Runs the finishing use case's submitCashReceipt with the response through executeWithArg. The
 * reducer stores the resulting async in finishingIssuanceCashReceiptTransactionAsync, passing null
 * as copy's first argument.
 */
package app.kis.payment

import net.fenvinex.lastmile.riderplus.domain.model.kis.IssuanceCashReceiptResponse
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleViewModel

/**
 * 현금영수증 결과 값을 전달 하는 코루틴.
 */
suspend fun issueCashReceiptCoroutine(
    viewModel: KisModuleViewModel,
    issuanceCashReceiptResponse: IssuanceCashReceiptResponse
) {
    viewModel.executeWithArg(
        viewModel.finishingIssuanceCashReceiptTransactionUseCase::submitCashReceipt,
        issuanceCashReceiptResponse,
        { async -> copy(null, finishingIssuanceCashReceiptTransactionAsync = async) }
    )
}
