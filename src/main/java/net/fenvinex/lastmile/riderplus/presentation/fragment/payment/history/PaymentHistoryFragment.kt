package net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_payment_history.recyclerView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.analytics.logPageView
import app.mvrx.fragment.BaseFragment
import app.dialog.AlertButton
import net.fenvinex.lastmile.riderplus.dialog.showAlertDialog
import net.fenvinex.lastmile.riderplus.domain.model.CanceledCardPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.CardPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.CashPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.IssuedCashPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.kis.CardPaymentCancelDetailRequest
import app.location.stream.PickUpChannelHolder
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder
import app.error.snackbar.SnackbarErrorHandler
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.CancelCardPaymentCallback
import app.kis.payment.CancelCardRequestInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.IssueCashReceiptCallback
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment

/**
 * Shows the payment history of one order and passes card cancellation and cash-receipt issuance to
 * the child KisModuleFragment tagged "module". The module reports progress back through the
 * callback methods below.
 */
class PaymentHistoryFragment :
    BaseFragment(),
    PaymentHistoryAdapter.Listener,
    CancelCardPaymentCallback,
    IssueCashReceiptCallback {

    companion object

    @Inject
    lateinit var viewModelFactory: PaymentHistoryViewModel.ViewModelAssistedFactory
    @Inject
    lateinit var paymentHistoryPresenter: SnackbarErrorHandler
    @Inject
    lateinit var historyTracker: PickUpChannelHolder

    private val viewModel: PaymentHistoryViewModel by fragmentViewModel()

    val args: PaymentHistoryArgs by args()

    private val adapter = PaymentHistoryAdapter(this)
    private val snackbarHolder by lazy { SnackbarHolder.get(this, R.id.rootCoordinatorLayout) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_history, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logPageView(title = "결제내역", custom = "orderId: ${args.orderId}")

        // Loading and Fail carry no value here, so the list is replaced only on Success and keeps
        // its previous rows while a refetch runs.
        viewModel.selectSubscribe(State::paymentHistoriesAsync) { histories ->
            histories()?.let { adapter.submitList(it) }
        }

        // The subscription at line 83 also drives showLoading, so whichever emits last decides
        // whether the indicator shows.
        viewModel.selectSubscribe(State::paymentHistoriesAsync) { histories ->
            showLoading(histories is Loading)
        }

        // uniqueOnly keeps a failure's snackbar from showing again when the subscription is
        // re-attached. Its retry action refetches the whole list.
        viewModel.asyncSubscribe(
                State::paymentHistoriesAsync,
                uniqueOnly("paymentHistoriesAsync"),
                onFail = { error ->
                    snackbarHolder.handleError(error) { refreshHistories() }
                })

        viewModel.selectSubscribe(
                State::cancelCardPaymentAsync,
                State::issuedCashPaymentStatusAsync,
                uniqueOnly("finishingAsync")) { cancelCardPayment, issuedCashPayment ->
            showLoading(cancelCardPayment is Loading || issuedCashPayment is Loading)
        }

        // Runs in the fragment's lifecycle scope until the fragment is destroyed, so a cash
        // cancellation reported elsewhere refetches the list.
        lifecycleScope.launch {
            historyTracker.cashPaymentCanceledFlow.collect {
                refreshHistories()
            }
        }
    }

    private fun refreshHistories() {
        viewModel.fetchPaymentHistories()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onCanceledCardPaymentClick(history: CanceledCardPaymentHistory) {
        // If no child is tagged "module", the safe cast yields null and the click does nothing.
        // Missing bizNo, serialNo or downPasswordNo throw from the click handler.
        val kisModule = childFragmentManager.findFragmentByTag("module") as? KisModuleFragment
        kisModule?.cancelCardPaymentDetail(CardPaymentCancelDetailRequest(
                args.orderId,
                args.bizNo ?: throw IllegalArgumentException("Required value was null."),
                args.serialNo ?: throw IllegalArgumentException("Required value was null."),
                args.downPasswordNo ?: throw IllegalArgumentException("Required value was null."),
                history.approvalNumber,
                history.approvalDate,
                history.amount
        ))
    }

    override fun onCardPaymentClick(history: CardPaymentHistory) {
        val kisModule = childFragmentManager.findFragmentByTag("module") as? KisModuleFragment
        // Unlike the detail request above, amount comes second here and the approval fields come
        // last.
        kisModule?.cancelCardPayment(CancelCardRequestInfo(
                args.orderId,
                history.amount,
                args.bizNo ?: throw IllegalArgumentException("Required value was null."),
                args.serialNo ?: throw IllegalArgumentException("Required value was null."),
                args.downPasswordNo ?: throw IllegalArgumentException("Required value was null."),
                history.approvalNumber,
                history.approvalDate
        ))
    }

    override fun onIssuedCashPaymentClick(history: IssuedCashPaymentHistory) {
        // Only a notice is shown and nothing is cancelled. onCashPaymentClick does the same.
        showAlertDialog {
            titleRes = R.string.payment_history_cash_cancel_title
            positiveButton = AlertButton(R.string.confirm)
        }
    }

    override fun onCashPaymentClick(history: CashPaymentHistory) {
        showAlertDialog {
            titleRes = R.string.payment_history_cash_cancel_title
            positiveButton = AlertButton(R.string.confirm)
        }
    }

    override fun onCashReceiptClick(history: CashPaymentHistory) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cash_receipt_no, null, false)
        val inputText = contentView.findViewById<View>(R.id.inputText) as EditText
        val personalReceiptRadioButton = contentView.findViewById<View>(R.id.personalReceiptRadioButton) as RadioButton
        val businessReceiptRadioButton = contentView.findViewById<View>(R.id.businessReceiptRadioButton) as RadioButton
        // Personal is checked by default. Only its state is passed on, so false means a business
        // receipt.
        personalReceiptRadioButton.isChecked = true
        // The two receipt types exclude each other
        personalReceiptRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                businessReceiptRadioButton.isChecked = false
            }
        }
        businessReceiptRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                personalReceiptRadioButton.isChecked = false
            }
        }
        showAlertDialog {
            titleRes = R.string.payment_history_van_cash_receipt_number_input_title
            view = contentView
            positiveButton = AlertButton(R.string.confirm) {
                val kisModule = childFragmentManager.findFragmentByTag("module") as? KisModuleFragment
                // The input is read when confirm is pressed and passed on without checks, so it
                // may be empty.
                kisModule?.issueCashReceipt(history, inputText.text.toString(), personalReceiptRadioButton.isChecked)
            }
            negativeButton = AlertButton(R.string.cancel)
        }
    }

    override fun onCancelCardPaymentStarted() {
        viewModel.setCancelCardPaymentStatus(PaymentHistoryStatus.LOADING)
    }

    /**
     * Refetching makes the newly issued receipt appear in the list.
     */
    override fun onIssueCashReceiptSucceeded(orderId: Long) {
        viewModel.setIssuedCashPaymentStatus(IssuedCashPaymentStatus.SUCCESS)
        refreshHistories()
    }

    /**
     * CANCELED becomes a Fail in the view model, which turns the loading indicator off.
     */
    override fun onIssueCashReceiptCanceled() {
        viewModel.setIssuedCashPaymentStatus(IssuedCashPaymentStatus.CANCELED)
    }

    /**
     * Refetching shows the cancelled card payment as its new entry.
     */
    override fun onCancelCardPaymentSucceeded(orderId: Long) {
        viewModel.setCancelCardPaymentStatus(PaymentHistoryStatus.SUCCESS)
        refreshHistories()
    }

    override fun onCancelCardPaymentCanceled() {
        viewModel.setCancelCardPaymentStatus(PaymentHistoryStatus.CANCELED)
    }

    override fun onIssueCashReceiptStarted() {
        viewModel.setIssuedCashPaymentStatus(IssuedCashPaymentStatus.LOADING)
    }
}
