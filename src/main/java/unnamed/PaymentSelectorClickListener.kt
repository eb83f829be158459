/*
 * Handles the three buttons of the payment selection dialog: close, cash payment and card payment.
 * Each first logs an analytics click event. Cash and card share one validation path: an error on
 * the amount input layout, or an amount that cannot be parsed, ends in an error analytics event. A
 * valid amount is first shown through showBillingAmountMessage. Cash then opens a confirmation
 * dialog that shows the amount. Card builds a CardRequestInfo from the fragment's arguments and
 * hands it, wrapped in a CardPaymentStartObserver, to ensureKisInstalled on the child
 * KisModuleFragment tagged "module".
 */
package unnamed

import util.ViewUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.di.ResourceIds
import app.analytics.category.PaymentSelectScreen
import app.kis.payment.CardPaymentStartObserver
import app.kis.payment.CardRequestInfo
import app.payment.selector.CashPaymentConfirmDialog
import app.payment.selector.PaymentFragment
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment
import net.fenvinex.lastmile.riderplus.widget.AppTextInputLayout
import net.fenvinex.lastmile.riderplus.widget.ClearEditText

// Holds three click handlers; variant selects which one runs.
class PaymentSelectorClickListener(
    @JvmField val variant: Int,
    @JvmField val owner: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                val event = PaymentSelectScreen.createEvent("클릭")
                event.label = "닫기(X)버튼"
                event.show()
                (owner as PaymentFragment).dismiss()
            }
            1 -> {
                val event = PaymentSelectScreen.createEvent("클릭")
                event.label = "현금결제"
                event.show()
                val fragment = owner as PaymentFragment
                val inputLayout = fragment.findCachedViewById(ResourceIds.currentBillingAmountInputLayout)
                        as AppTextInputLayout
                // The if-expression yields the event to log on failure. Every success path returns
                // early, so reaching errorEvent.show() below means validation failed.
                val errorEvent = if (PaymentFragment.hasError(fragment, inputLayout)) {
                    val inputErrorEvent = PaymentSelectScreen.createEvent("에러")
                    inputErrorEvent.label = "결제버튼_선택시_결제금액_입력에러"
                    inputErrorEvent
                } else {
                    val input = fragment.findCachedViewById(ResourceIds.currentBillingAmountInput) as ClearEditText
                    // A null result means the text could not be turned into an amount. It is
                    // logged under a different label from the layout's own error state.
                    val billingAmount = PaymentFragment.parseBillingAmount(fragment, input)
                    if (billingAmount != null) {
                        PaymentFragment.showBillingAmountMessage(fragment, billingAmount)
                        // A null root with attachToRoot false leaves the inflated view detached,
                        // so the dialog can take it as its own content.
                        val dialogView = LayoutInflater.from(fragment.requireContext())
                            .inflate(R.layout.dialog_cash_payment_confirm, null, false)
                        val amountText = dialogView.findViewById<View>(ResourceIds.amountText) as TextView
                        amountText.text = fragment.getString(
                            R.string.payment_selector_dialog_cash_payment_confirm_dialog_amount,
                            billingAmount
                        )
                        // The dialog gets the fragment, the amount and the prepared view. The
                        // shown event is logged only after the dialog has been requested.
                        ViewUtils.showDialog(fragment, CashPaymentConfirmDialog(fragment, billingAmount, dialogView))
                        val shownEvent = PaymentSelectScreen.createEvent("노출")
                        shownEvent.label = "현금결제_금액확인_팝업"
                        shownEvent.show()
                        return
                    }
                    val invalidAmountEvent = PaymentSelectScreen.createEvent("에러")
                    invalidAmountEvent.label = "결제버튼_선택시_결제금액_올바르지않음"
                    invalidAmountEvent
                }
                // Only the two error events reach this line, since the success branch returned
                // above.
                errorEvent.show()
            }
            2 -> {
                val event = PaymentSelectScreen.createEvent("클릭")
                event.label = "카드결제"
                event.show()
                val fragment = owner as PaymentFragment
                val inputLayout = fragment.findCachedViewById(ResourceIds.currentBillingAmountInputLayout)
                        as AppTextInputLayout
                // Same validation as the cash branch, with the same error labels, so the two
                // failures look alike in analytics whichever button was pressed.
                val errorEvent = if (PaymentFragment.hasError(fragment, inputLayout)) {
                    val inputErrorEvent = PaymentSelectScreen.createEvent("에러")
                    inputErrorEvent.label = "결제버튼_선택시_결제금액_입력에러"
                    inputErrorEvent
                } else {
                    val input = fragment.findCachedViewById(ResourceIds.currentBillingAmountInput) as ClearEditText
                    val billingAmount = PaymentFragment.parseBillingAmount(fragment, input)
                    if (billingAmount != null) {
                        PaymentFragment.showBillingAmountMessage(fragment, billingAmount)
                        // If no child fragment carries the tag "module", or it is another type,
                        // the click ends quietly after the amount message. No payment starts and
                        // no error event is logged.
                        val kisModuleFragment = fragment.childFragmentManager.findFragmentByTag("module") as? KisModuleFragment
                        if (kisModuleFragment != null) {
                            val orderId = fragment.args.orderId
                            // bizNo, serialNo and downPasswordNo must be non-null. Otherwise
                            // requireNotNull throws IllegalArgumentException, after the click
                            // event has been logged and the amount message shown.
                            val businessNumber = requireNotNull(fragment.args.bizNo)
                            val terminalId = requireNotNull(fragment.args.serialNo)
                            val serialNumber = requireNotNull(fragment.args.downPasswordNo)
                            val cardRequestInfo = CardRequestInfo(
                                orderId,
                                billingAmount,
                                businessNumber,
                                terminalId,
                                serialNumber
                            )
                            // Control passes to the module fragment here. The early return keeps
                            // the error event below from firing on this path.
                            kisModuleFragment.ensureKisInstalled(
                                CardPaymentStartObserver(kisModuleFragment, cardRequestInfo)
                            )
                            return
                        }
                        return
                    }
                    val invalidAmountEvent = PaymentSelectScreen.createEvent("에러")
                    invalidAmountEvent.label = "결제버튼_선택시_결제금액_올바르지않음"
                    invalidAmountEvent
                }
                errorEvent.show()
            }
            else -> throw NullPointerException()
        }
    }
}
