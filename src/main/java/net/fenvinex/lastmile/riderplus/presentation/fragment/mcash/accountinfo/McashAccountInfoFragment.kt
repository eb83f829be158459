/*
 * Shows the M cash account info screen and lets the user edit the withdraw account. In onCreate
 * the fragment subscribes to pieces of the view model's state (account info, edit mode, bank list
 * and the withdraw-account request) and hands each change to a helper object that is given the
 * fragment itself. Those helpers call back into the public members here, such as the reload and
 * validate methods, bankAdapter and passwordCallback. Edited values are read from the inputs, and
 * the chosen bank from the spinner's tag. onResume reloads the account info every time the screen
 * comes back.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2
import app.mvrx.fragment.BaseFragment
import app.error.dialog.DialogErrorHandler
import app.error.snackbar.SnackbarErrorHandler
import app.mcash.accountinfo.AccountInfoBankSelector
import app.mcash.accountinfo.ErrorSnackbarLambda
import app.mcash.accountinfo.BankSpinnerVisibilityLambda
import app.mcash.accountinfo.AccountInfoRenderer
import app.mcash.accountinfo.EditWithdrawAccountClickListener
import app.mcash.accountinfo.ErrorHandler
import app.mcash.accountinfo.BankListHandler
import app.mcash.accountinfo.BankSpinnerAdapter
import app.mcash.accountinfo.HideKeyboardOnTouchListener
import app.mcash.accountinfo.AccountInfoAsyncLambda
import app.mcash.accountinfo.EditFormVisibilityLambda
import app.mcash.accountinfo.ErrorDialogLambda
import app.mcash.accountinfo.AppliedToastLambda
import app.mcash.accountinfo.WithdrawLoadingHandler
import app.feature.password.confirm.ConfirmPasswordDialogFragment
import com.airbnb.mvrx.fragmentViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_mcash_my_account_info.*
import util.ViewUtils
import util.afterTextChanged
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Bank
import net.fenvinex.lastmile.riderplus.domain.model.BankAccount
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder
import app.mcash.accountinfo.McashAccountInfoClickListener
import unnamed.McashAccountInfoEditListener

class McashAccountInfoFragment : BaseFragment(),
        ConfirmPasswordDialogFragment.Callback {

    /**
     * Created in onViewCreated; being lateinit, reading it before then throws.
     */
    lateinit var bankAdapter: BankSpinnerAdapter

    @Inject
    lateinit var viewModelFactory: McashAccountInfoViewModel.Factory

    @Inject
    lateinit var snackbarErrorResolution: SnackbarErrorHandler

    @Inject
    lateinit var dialogErrorResolution: DialogErrorHandler

    /**
     * Set outside this file; onPasswordConfirmed invokes it and does nothing while it is null.
     */
    var passwordCallback: ((password: String) -> Unit)? = null

    /**
     * Lazy, so the holder is built on first use rather than when the fragment is constructed.
     */
    val snackbarHolder by lazy {
        SnackbarHolder.attachTo(this, R.id.rootCoordinatorLayout)
    }

    /**
     * MvRx builds this through the view model's companion, which reads viewModelFactory, so
     * injection must be done before the first access.
     */
    val viewModel: McashAccountInfoViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("M캐시_계좌정보", PageViewLogDispatcher), this)

        // uniqueOnly with its own key delivers each failure once, so a resubscribed view does not
        // show the same error snackbar again.
        viewModel.asyncSubscribe(State::accountInfoAsync, uniqueOnly("accountInfoAsync"),
                onFail = ErrorSnackbarLambda(this))

        // The loading dialog follows the account info request.
        viewModel.selectSubscribe(State::accountInfoAsync, subscriber = AccountInfoAsyncLambda(this))

        // Runs on each change of accountInfo to draw the loaded account.
        viewModel.selectSubscribe(State::accountInfo, subscriber = AccountInfoRenderer(this))

        // The bank spinner shows only while editing, once the bank list has loaded.
        viewModel.selectSubscribe(State::editable,
                State::bankListAsync, subscriber = BankSpinnerVisibilityLambda(this))

        viewModel.selectSubscribe(State::editable, subscriber = EditFormVisibilityLambda(this))

        viewModel.asyncSubscribe(State::bankListAsync, uniqueOnly("bankListAsync"),
                onFail = ErrorHandler(this))

        // This success handler has no uniqueOnly, so a recreated view receives the loaded bank
        // list again and can refill the spinner.
        viewModel.asyncSubscribe(State::bankListAsync, onSuccess = BankListHandler(this))

        // Subscribing to both values makes the selector run whenever either one changes, so it
        // sees both no matter which load finishes first.
        viewModel.selectSubscribe(State::bankListAsync,
                State::accountInfo, subscriber = AccountInfoBankSelector(this))

        // Follows every state of the request, so loading, success and failure each reach the
        // handler.
        viewModel.selectSubscribe(State::setWithdrawAccountAsync, subscriber = WithdrawLoadingHandler(this))

        // Failure shows a dialog and success a toast; the view model itself turns edit mode off on
        // success.
        viewModel.asyncSubscribe(State::setWithdrawAccountAsync,
                uniqueOnly("setWithdrawAccountAsync"),
                onFail = ErrorDialogLambda(this),
                onSuccess = AppliedToastLambda(this))
    }

    override fun onPause() {
        // Hides the keyboard before the fragment pauses, so it does not stay open after the user
        // leaves the screen.
        ViewUtils.hideKeyboard(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume as well, so this is also the initial load.
        viewModel.loadAccountInfo()
    }

    /**
     * Turns edit mode on, which makes the view model load the bank list.
     */
    fun onEditWithdrawAccountClick() {
        viewModel.setEditable(true)
    }

    fun reloadBankList() {
        viewModel.loadBankList()
    }

    fun reloadAccountInfo() {
        viewModel.loadAccountInfo()
    }

    /**
     * Only null or "" fail; whitespace such as "  " passes because the text is not trimmed.
     */
    fun validateAccountHolder(): Boolean = when (withdrawAccountHolderInput.text?.toString()) {
        null, "" -> {
            withdrawAccountHolderInputLayout.error =
                    getString(R.string.mcash_account_info_error_account_holder_empty)
            false
        }
        else -> {
            withdrawAccountHolderInputLayout.error = null
            true
        }
    }

    fun validateAccountNumber(): Boolean = when (withdrawAccountNumberInput.text?.toString()) {
        null, "" -> {
            withdrawAccountNumberInputLayout.error =
                    getString(R.string.mcash_account_info_error_account_number_empty)
            false
        }
        else -> {
            withdrawAccountNumberInputLayout.error = null
            true
        }
    }

    // Passes the entered withdraw account to onValid once both inputs are valid.
    fun validateWithdrawAccount(onValid: (BankAccount) -> Unit) {
        // && short-circuits, so when the holder is empty the number is not checked and its error
        // text is left as it was.
        if (validateAccountHolder() && validateAccountNumber()) {
            val accountHolder = requireNotNull(withdrawAccountHolderInput.text?.toString())
            val accountNumber = requireNotNull(withdrawAccountNumberInput.text?.toString())
            // requireNotNull throws IllegalArgumentException if the spinner tag holds no Bank, for
            // example before the bank list has been applied.
            val bank = requireNotNull(withdrawAccountBankSpinner.tag as? Bank)
            onValid(BankAccount(accountHolder, accountNumber, bank))
        }
    }

    // Puts back the values kept in the input tags.
    fun restoreWithdrawInputs() {
        // A tag that is not a String becomes null, which clears the field; setText also fires the
        // afterTextChanged listeners.
        withdrawAccountHolderInput.setText(withdrawAccountHolderInput.tag as? String)
        withdrawAccountNumberInput.setText(withdrawAccountNumberInput.tag as? String)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bankAdapter = BankSpinnerAdapter(requireContext())
        withdrawAccountBankSpinner.adapter = bankAdapter

        // Both buttons share one listener class, and the first argument tells the click actions
        // apart.
        editWithdrawAccountInfoButton.setOnClickListener(McashAccountInfoClickListener(0, this))
        discardChangeButton.setOnClickListener(McashAccountInfoClickListener(1, this))

        withdrawAccountBankSpinner.setOnTouchListener(HideKeyboardOnTouchListener(this))

        applyChangeButton.setOnClickListener(EditWithdrawAccountClickListener(this))

        // Same pattern for the inputs: 0 marks the holder field and 1 the number field.
        afterTextChanged(withdrawAccountHolderInput, McashAccountInfoEditListener(0, this))
        afterTextChanged(withdrawAccountNumberInput, McashAccountInfoEditListener(1, this))
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_mcash_my_account_info, container, false)

    override fun onPasswordConfirmed(password: String) {
        // Called by ConfirmPasswordDialogFragment; the password goes to whichever callback is set
        // at that moment.
        passwordCallback?.invoke(password)
    }

    companion object

}
