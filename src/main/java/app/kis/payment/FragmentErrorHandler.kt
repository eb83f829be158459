/*
 * Passes the error to kisModuleResolution with two outcomes. Retry calls
 * createIssueCashReceiptPayment again. Confirm resets the view model state first and then tells
 * the cash-receipt listener, if one is set, that issuance was canceled.
 */
package app.kis.payment

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment

/**
 * 현금영수증 발행 trigger 실행 중 발생 된 오류를 처리 하는 핸들러.
 */
class FragmentErrorHandler(private val fragment: KisModuleFragment) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        fragment.kisModuleResolution.handleError(
            t,
            onRetry = fragment.viewModel::createIssueCashReceiptPayment,
            onConfirm = {
                val fragmentViewModel = fragment.viewModel
                fragmentViewModel.resetState()
                fragment.cashReceiptListener?.onIssueCashReceiptCanceled()
            }
        )
    }
}
