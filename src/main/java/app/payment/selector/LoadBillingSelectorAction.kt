/*
 * Reads the current state of the dialog fragment's view model once through withState and hands it
 * to a CashPaymentStateHandler built with the fragment argument's order id and the dialog's own
 * order id.
 */
package app.payment.selector

import com.airbnb.mvrx.withState

/**
 * [CashPaymentStateHandler] 를 뷰모델의 상태 저장소에 전달하는 [Action].
 */
internal class LoadBillingSelectorAction(
    private val dialog: CashPaymentConfirmDialog
) : Action {

    override fun invoke() {
        dialog.run {
            fragment.viewModel.let { viewModel ->
                withState(
                    viewModel,
                    CashPaymentStateHandler(
                        viewModel,
                        fragment.args.orderId,
                        dialog.orderId
                    )
                )
            }
        }
    }
}
