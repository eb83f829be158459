/*
 * Shows one order's payment history and lets the user cancel card payments or request cash
 * receipts through a child KisModuleFragment. All screen state lives in PaymentHistoryViewModel,
 * and onCreate subscribes helper objects to its fields. Row clicks from the adapter build requests
 * from the fragment args and the clicked row, then pass them to the module found by the tag
 * "module". The module reports back through the KisPaymentCallback and KisStatusCallback
 * overrides, which set the view model's cancel and receipt async fields. A success also refetches
 * the list. The module is added in onViewCreated, so it must exist before any click can reach it.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2
import app.error.snackbar.SnackbarErrorHandler
import app.kis.payment.CancelCardRequestInfo
import app.kis.payment.KisPaymentCallback
import app.kis.payment.KisStatusCallback
import app.location.stream.PickUpChannelHolder
import app.mvrx.fragment.BaseFragment
import app.payment.history.CancelCashDialogLambda
import app.payment.history.CashPaymentCanceledObserver
import app.payment.history.IssueCashReceiptLambda
import app.payment.history.IssueCashReceiptOwner
import app.payment.history.IssuedCashPaymentStatus
import app.payment.history.PaymentHistoryAdapter
import app.payment.history.PaymentHistoryArgs
import app.payment.history.PaymentHistoryAsyncHandler
import app.payment.history.PaymentHistoryErrorHandler
import app.payment.history.PaymentHistoryInfoBinder
import app.payment.history.PaymentHistoryLoadingHandler
import app.payment.history.PaymentHistoryStatus
import app.dialog.AlertButton
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_payment_history.recyclerView
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.CanceledCardPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.CardPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.CashPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.IssuedCashPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.kis.CardPaymentCancelDetailRequest
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment
import util.ViewUtils

class PaymentHistoryFragment :
    BaseFragment(),
    PaymentHistoryAdapter.ActionHandler,
    KisPaymentCallback,
    KisStatusCallback {

    companion object

    /**
     * Read by the view model's companion create, which builds the view model with this factory and
     * args.orderId, so injection must be done before viewModel is first read.
     */
    @Inject
    lateinit var viewModelFactory: PaymentHistoryViewModel.ViewModelAssistedFactory
    @Inject
    lateinit var snackbarErrorResolution: SnackbarErrorHandler
    /** The channel of cash payments cancelled elsewhere (a push), see CashPaymentCanceledObserver. */
    @Inject
    lateinit var myOrderCashPaymentCanceledSubscribeUseCase: PickUpChannelHolder

    /**
     * Built lazily by MvRx through PaymentHistoryViewModel's companion factory, and kept across
     * configuration changes.
     */
    val viewModel: PaymentHistoryViewModel by fragmentViewModel()

    val args: PaymentHistoryArgs by args()

    /**
     * The adapter holds this fragment as its ActionHandler, so row taps come back to the on…Click
     * overrides below.
     */
    val adapter = PaymentHistoryAdapter(this)
    val snackbarHolderLazy = lazy { SnackbarHolder.attachTo(this, R.id.rootCoordinatorLayout) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_history, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged each time onCreate runs, including after recreation, with the order id as the
        // custom field.
        ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("결제내역", PageViewLogDispatcher).apply {
            custom = "orderId: ${args.orderId}"
        }, this)

        // Totals and rows follow the last loaded info; it is kept while a refetch runs.
        viewModel.selectSubscribe(State::orderPaymentHistoryInfo, subscriber = PaymentHistoryInfoBinder(this))

        // Drives the loading indicator from the same async that the error handler below watches.
        viewModel.selectSubscribe(State::paymentHistoriesAsync, subscriber = PaymentHistoryLoadingHandler(this))

        // uniqueOnly with a fixed id means a failure that was already delivered is not shown again
        // when the fragment is recreated and resubscribes.
        viewModel.asyncSubscribe(
                State::paymentHistoriesAsync,
                uniqueOnly("paymentHistoriesAsync"),
                onFail = PaymentHistoryErrorHandler(this))

        // One handler receives both finishing asyncs together and is called again whenever either
        // one changes.
        viewModel.selectSubscribe(
                State::cancelCardPaymentAsync,
                State::issueCashReceiptAsync,
                uniqueOnly("finishingAsync"),
                PaymentHistoryAsyncHandler(this))

        // Runs in the fragment's lifecycle scope until the fragment is destroyed, so a cash
        // cancellation of this order reported elsewhere refetches the list.
        lifecycleScope.launch {
            CashPaymentCanceledObserver(this@PaymentHistoryFragment).observe()
        }
    }

    /**
     * Called after a card cancel or a cash receipt succeeds, so the list shows the new state.
     */
    fun refreshHistories() {
        viewModel.fetchPaymentHistories()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The headless KIS module (tag "module") runs card cancels and cash receipts.
        if (childFragmentManager.findFragmentByTag("module") == null) {
            // The tag check keeps a single module, because after recreation the child fragment
            // manager has already restored the previous one.
            childFragmentManager.commit {
                add(R.id.fragmentContainerView, KisModuleFragment(), "module")
            }
        }
        // Set here rather than in onCreate because the synthetic recyclerView exists only once the
        // layout has been inflated.
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onCanceledCardPaymentClick(history: CanceledCardPaymentHistory) {
        // If no module is found, nothing happens and the args are not checked, because the request
        // arguments are evaluated only when kisModule is non-null.
        val kisModule = childFragmentManager.findFragmentByTag("module") as? KisModuleFragment
        // Detail request for an already cancelled row; a null bizNo, serialNo or downPasswordNo
        // throws IllegalArgumentException from the click.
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
        // Unlike the detail request, the amount goes second here, after the order id, and ahead of
        // the three device values.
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
        // A cash payment is not cancelled here: the notice offers a call to the call centre.
        ViewUtils.showDialog(this, CancelCashDialogLambda(this))
    }

    override fun onCashPaymentClick(history: CashPaymentHistory) {
        // Plain cash rows get the same notice as issued ones, so neither kind of cash payment can
        // be cancelled from this screen.
        ViewUtils.showDialog(this, CancelCashDialogLambda(this))
    }

    override fun onCashReceiptClick(history: CashPaymentHistory) {
        // Inflated without a parent because the view is attached as the dialog's custom view.
        val contentView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_cash_receipt_no, null, false)
        val inputText = contentView.findViewById<View>(R.id.inputText) as EditText
        val personalReceiptRadioButton = contentView.findViewById<View>(R.id.personalReceiptRadioButton) as RadioButton
        val businessReceiptRadioButton = contentView.findViewById<View>(R.id.businessReceiptRadioButton) as RadioButton
        // Personal is checked by default.
        personalReceiptRadioButton.isChecked = true
        // The two receipt types exclude each other
        personalReceiptRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Unchecking the other button fires its listener with isChecked false, which does
                // nothing, so the two listeners cannot loop.
                businessReceiptRadioButton.isChecked = false
            }
        }
        businessReceiptRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                personalReceiptRadioButton.isChecked = false
            }
        }
        // Confirm checks the number and the type, then asks the KIS app for the receipt.
        val owner = IssueCashReceiptOwner(this, inputText, personalReceiptRadioButton, businessReceiptRadioButton, history)
        // The dialog shows the input layout, and the owner reads the same field and radio buttons
        // when confirm is tapped.
        ViewUtils.showDialog(this) {
            titleResId = R.string.payment_history_van_cash_receipt_number_input_title
            customView = contentView
            positiveButton = AlertButton(R.string.confirm, IssueCashReceiptLambda(owner))
            negativeButton = AlertButton(R.string.cancel)
        }
    }

    override fun onCancelCardPaymentStarted() {
        // The module has started the cancel, so the finishing handler sees Loading.
        viewModel.setCancelCardPaymentStatus(PaymentHistoryStatus.LOADING)
    }

    override fun onIssueCashReceiptSucceeded(orderId: Long) {
        // The orderId argument is not used; the receipt is tied to the order this screen already
        // shows.
        viewModel.setIssuedCashPaymentStatus(IssuedCashPaymentStatus.SUCCESS)
        refreshHistories()
    }

    override fun onIssueCashReceiptCanceled() {
        // The view model maps CANCELED to a Fail, so a cancel by the user reaches the finishing
        // handler as a failure.
        viewModel.setIssuedCashPaymentStatus(IssuedCashPaymentStatus.CANCELED)
    }

    override fun onCancelCardPaymentSucceeded(orderId: Long) {
        // SUCCESS becomes Success(Unit) before the refetch starts.
        viewModel.setCancelCardPaymentStatus(PaymentHistoryStatus.SUCCESS)
        refreshHistories()
    }

    override fun onCancelCardPaymentCanceled() {
        viewModel.setCancelCardPaymentStatus(PaymentHistoryStatus.CANCELED)
    }

    override fun onIssueCashReceiptStarted() {
        // Mirrors onCancelCardPaymentStarted for the receipt flow.
        viewModel.setIssuedCashPaymentStatus(IssuedCashPaymentStatus.LOADING)
    }
}
