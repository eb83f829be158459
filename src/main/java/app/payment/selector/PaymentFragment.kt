package app.payment.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import androidx.annotation.StringRes
import app.analytics.PageViewLogDispatcher
import app.analytics.category.PaymentSelectScreen
import app.analytics.log.PageViewLog2
import app.error.dialog.DialogErrorHandler
import app.ui.click.NumberInputWatcher
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import unnamed.BillingAmountObserver
import unnamed.PaymentSelectorClickListener
import util.ViewUtils
import util.afterTextChanged
import app.error.snackbar.SnackbarErrorHandler
import app.kis.payment.KisOrderCallback
import app.mvrx.fragment.WindowDialogFragment
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.main.fragment_payment_selector.*
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.selector.PaymentSelectorViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.selector.State
import net.fenvinex.lastmile.riderplus.widget.ClearEditText

class PaymentFragment : WindowDialogFragment(), KisOrderCallback {

    companion object {

        /**
         * [ClearEditText] 가 가지고 있는 문자열에서 `,` 를 제거하고 `Long` 타입으로 파싱한다.
         *
         * @receiver [PaymentFragment]
         * @param view `Long` 으로 파싱할 값을 가지고 있는 [ClearEditText].
         * @return [view] 의 텍스트 값을 `Long` 타입으로 변환한 값.
         * [view] 의 텍스트 값이 `Int` 로 변환 될 수 **없는** 경우 null.
         */
        @JvmStatic
        fun parseBillingAmount(fragment: PaymentFragment, view: ClearEditText): Long? {
            return try {
                // Parsing goes through Int, so anything above 2,147,483,647 returns null even
                // though the result is Long. For example, "1,234,567" becomes 1234567, while ""
                // and "3,000,000,000" both give null.
                view.text.toString().replace(",", "").toInt().toLong()
            } catch (exception: NumberFormatException) {
                null
            }
        }

        /**
         * [TextInputLayout] 에 에러 메시지가 있는지 여부.
         *
         * @receiver [PaymentFragment]
         * @param view 에러 메시지 유무를 확인할 [TextInputLayout].
         * @return [view] 의 에러 메시지 문자열이 [isNullOrBlank] 인 경우 false, 그렇지 않은 경우 true.
         */
        @JvmStatic
        fun hasError(fragment: PaymentFragment, view: TextInputLayout): Boolean {
            val error = view.error
            // An error that is empty or whitespace only counts as no error.
            return error.isNullOrBlank().not()
        }

        /**
         * 총 청구금액과 남은 청구금액의 텍스트가 같을 때 결제 이벤트를 기록한다.
         * 총 청구금액을 변환할 수 없거나 [billingAmount] 와 다를 경우 `분할` 로, 같은 경우 `전액` 으로 기록한다.
         *
         * @receiver [PaymentFragment]
         * @param billingAmount 총 청구금액과 비교할 현재 청구금액.
         */
        @JvmStatic
        fun showBillingAmountMessage(fragment: PaymentFragment, billingAmount: Long) = with(fragment) {
            // The payment event is logged only when the total and remaining texts are equal.
            if (totalBillingAmountText.text == remainBillingAmountText.text) {
                val total = try {
                    totalBillingAmountText.text.toString().replace(",", "").toInt().toLong()
                } catch (exception: NumberFormatException) {
                    null
                }
                // A total that cannot be parsed is logged as a split payment, just like a
                // differing amount.
                val event = if (total == null || total != billingAmount) {
                    PaymentSelectScreen.createEvent("결제").apply { label = "분할" }
                } else {
                    PaymentSelectScreen.createEvent("결제").apply { label = "전액" }
                }
                event.show()
            }
        }

        /**
         * 현재 청구금액의 유효성을 검사하고, 결과에 따라 에러 메시지를 표기하거나 지운다.
         * - 현재 청구금액이 null 인 경우는 오류.
         * - [n] 이 null 이 아니고 현재 청구금액이 [n] 보다 큰 경우는 오류.
         * - 아닌 경우 유효.
         *
         * @receiver [PaymentFragment]
         * @param n 현재 청구금액에 대한 유효성을 검사할 때 기준이 될 값.
         * @return 유효한 경우 true, 그렇지 않은 경우 false.
         * @see PaymentFragment.parseBillingAmount
         */
        @JvmStatic
        fun validateCurrentBillingAmount(fragment: PaymentFragment, n: Long?): Boolean = with(fragment) {
            val currentBillingAmount = parseBillingAmount(this, currentBillingAmountInput)
            // A null n means there is no upper limit. The limit is inclusive: with n = 10000,
            // 10000 passes and 10001 fails.
            return (currentBillingAmount != null && (n == null || currentBillingAmount <= n)).also {
                // The error is always either set or cleared, so the layout reflects only the
                // latest check.
                currentBillingAmountInputLayout.error = when (it) {
                    false -> getString(R.string.payment_selector_dialog_error_current_billing_amount)
                    true -> null
                }
            }
        }
    }

    val args by args<PaymentSelectorArgs>()
    @Inject
    lateinit var viewModelFactory: PaymentSelectorViewModel.Factory
    val viewModel: PaymentSelectorViewModel by fragmentViewModel()
    var onTextChangedListener: (() -> Unit)? = null
    @Inject
    lateinit var snackbarErrorResolution: SnackbarErrorHandler
    @Inject
    lateinit var dialogErrorResolution: DialogErrorHandler
    val dialogCoordinatorLazy = lazy {
        SnackbarHolder.attachTo(this, R.id.dialogCoordinatorLayout)
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun showSnackbar(@StringRes res: Int) {
        dialogCoordinatorLazy.value.show(getString(res), Snackbar.LENGTH_SHORT)
    }

    // Nothing is left to bill: the remainder shows 0 and neither payment can be started.
    fun showNoRemainingBilling() {
        remainBillingAmountText.text = getString(R.string.money_format, 0L)
        cashPaymentButton.isEnabled = false
        cardPaymentButton.isEnabled = false
    }

    // Card payment progress from the KIS module (the card request runs in the child fragment).
    override fun onOrderRetry() {
        viewModel.updateCashPaymentStatus(PaymentSelectorStatus.LOADING)
    }

    override fun onOrderResult(order: Order, withDeliverProcess: Boolean) {
        viewModel.updateCashPaymentStatus(PaymentSelectorStatus.SUCCESS)
        viewModel.fetchPaymentHistoriesIfNeeded()
        showSnackbar(R.string.payment_selector_dialog_snackbar_billing_success)
    }

    override fun onOrderCancel() {
        viewModel.updateCashPaymentStatus(PaymentSelectorStatus.CANCELED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to happen in onCreate, because setStyle only takes effect before the dialog is
        // created.
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.ThemeOverlay_VroongApp_FullscreenDialog_NoAnimation
        )
        val orderId = args.orderId
        ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("결제수단_선택", PageViewLogDispatcher).apply {
            custom = "orderId: $orderId"
        }, this)
        // Total, remainder and the prefilled amount; the remainder also bounds the amount check.
        viewModel.selectSubscribe(State::orderPaymentHistoryInfo, subscriber = BillingAmountObserver(0, this))
        viewModel.selectSubscribe(State::orderPaymentHistoryInfo, subscriber = BillingAmountObserver(1, this))
        viewModel.selectSubscribe(State::orderPaymentHistoryInfo, subscriber = BillingAmountObserver(2, this))
        viewModel.selectSubscribe(State::orderPaymentHistoryInfo, subscriber = PaymentHistoryInfoHandler(this))
        // With uniqueOnly ids, a given value is not delivered again when the subscription is
        // re-established.
        viewModel.asyncSubscribe(
            State::paymentHistoryInfoAsync,
            uniqueOnly("paymentHistoriesAsync"),
            onFail = ErrorSnackbarHandler(this)
        )
        viewModel.selectSubscribe(State::requestCashPaymentAsync, uniqueOnly("cashPayment"), CashPaymentRequestHandler(this))
        viewModel.selectSubscribe(State::requestCardPaymentAsync, uniqueOnly("cardPayment"), CardPaymentRequestHandler(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The child module fragment goes into fragmentContainerView under the tag "module".
        if (childFragmentManager.findFragmentByTag("module") == null) {
            childFragmentManager
                .commit {
                    add(
                        R.id.fragmentContainerView,
                        KisModuleFragment(),
                        "module"
                    )
                }
        }
        ViewUtils.showKeyboard(currentBillingAmountInput)
        toolbar.setNavigationOnClickListener(PaymentSelectorClickListener(0, this))
        val amountInputText: EditText = currentBillingAmountInput
        amountInputText.addTextChangedListener(NumberInputWatcher(amountInputText))
        afterTextChanged(amountInputText) {
            onTextChangedListener?.invoke()
        }
        amountInputText.setOnKeyListener(BackspaceKeyListener.instance)
        cashPaymentButton.setOnClickListener(PaymentSelectorClickListener(1, this))
        cardPaymentButton.setOnClickListener(PaymentSelectorClickListener(2, this))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume; the view model decides whether a fetch is actually needed.
        viewModel.fetchPaymentHistoriesIfNeeded()
    }

    override fun dismiss() {
        // The keyboard is hidden before super.dismiss, while the view is still attached.
        ViewUtils.hideKeyboard(this)
        super.dismiss()
    }
}
