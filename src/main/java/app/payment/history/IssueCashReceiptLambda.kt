/*
 * Click action that checks the cash-receipt form on an IssueCashReceiptOwner and starts issuing a
 * receipt through the KIS module fragment. It reads the entered number and the checked receipt
 * type, and shows a toast and stops if either is missing. It then finds the child fragment tagged
 * "module" and passes an ObserveCashReceiptResult, built from the fragment args and the history,
 * to ensureKisInstalled.
 */
package app.payment.history

import util.ViewUtils
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.kis.CashReceiptType
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment
import app.kis.payment.IssueCashReceiptRequestInfo
import app.kis.payment.ObserveCashReceiptResult

class IssueCashReceiptLambda(
    private val owner: IssueCashReceiptOwner
) : (() -> Unit) by({
    owner.apply {
        // A null text becomes an empty string, so both cases reach the toast below; a number made
        // only of spaces passes this check.
        val taxNumber = numberInput.text?.toString().orEmpty()
        if (taxNumber.isEmpty()) {
            ViewUtils.showToast(fragment, R.string.payment_history_van_cash_receipt_number_input_error_empty)
            return@apply
        }

        val type = when {
            // If both buttons report checked, PERSONAL wins.
            personalButton.isChecked -> CashReceiptType.PERSONAL
            businessButton.isChecked -> CashReceiptType.BUSINESS
            else -> {
                ViewUtils.showToast(fragment, R.string.payment_history_van_cash_receipt_type_input_error_empty)
                return@apply
            }
        }

        // Stops without a toast when the child fragment tagged "module" is missing or is not a
        // KisModuleFragment.
        val moduleFragment = fragment
            .childFragmentManager
            .findFragmentByTag("module") as?
            KisModuleFragment
            ?: return@apply

        val args = fragment.args
        // requireNotNull throws IllegalArgumentException when bizNo, serialNo or downPasswordNo is
        // null, so those args must be set before this runs. The history id names the cash payment
        // the receipt is for.
        val requestInfo = IssueCashReceiptRequestInfo(
            orderId = args.orderId,
            amount = history.amount,
            bizNo = requireNotNull(args.bizNo),
            serialNo = requireNotNull(args.serialNo),
            downPasswordNo = requireNotNull(args.downPasswordNo),
            historyId = history.id,
            cashReceiptNo = taxNumber,
            cashReceiptType = type
        )
        moduleFragment.ensureKisInstalled(
            action = ObserveCashReceiptResult(moduleFragment, requestInfo)
        )
    }
})
