package net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.mobile.android.analytics.AnalyticsCategory
import app.core.mobile.android.analytics.log.pageview.PageViewLog
import app.mvrx.fragment.BaseFragment
import app.error.dialog.DialogErrorHandler
import app.error.snackbar.SnackbarErrorHandler
import app.mcash.accountinfo.AccountInfoBankSelector
import app.core.mobile.android.presentation.screen.mcash.accountinfo.AccountInfoFailHandler
import app.core.mobile.android.presentation.screen.mcash.accountinfo.AccountInfoLoadingRenderer
import app.mcash.accountinfo.AccountInfoRenderer
import app.core.mobile.android.presentation.screen.mcash.accountinfo.ApplyChangeClickListener
import app.core.mobile.android.presentation.screen.mcash.accountinfo.BankListFailHandler
import app.core.mobile.android.presentation.screen.mcash.accountinfo.BankListRenderer
import app.mcash.accountinfo.BankSpinnerAdapter
import app.core.mobile.android.presentation.screen.mcash.accountinfo.BankSpinnerTouchListener
import app.core.mobile.android.presentation.screen.mcash.accountinfo.EditableAccountInfoRenderer
import app.core.mobile.android.presentation.screen.mcash.accountinfo.LoadingStateRenderer
import app.core.mobile.android.presentation.screen.mcash.accountinfo.SetWithdrawAccountFailHandler
import app.core.mobile.android.presentation.screen.mcash.accountinfo.SetWithdrawAccountSuccessHandler
import app.mcash.accountinfo.WithdrawLoadingHandler
import app.feature.password.confirm.ConfirmPasswordDialogFragment
import com.airbnb.mvrx.fragmentViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_mcash_my_account_info.*
import lib.ui.android.view.extensions.afterTextChanged
import lib.ui.android.view.extensions.hideKeyboard
import lib.ui.android.view.extensions.trackPageView
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Bank
import net.fenvinex.lastmile.riderplus.domain.model.BankAccount
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder
import unnamed.McashAccountInfoClickListener
import unnamed.McashAccountInfoEditListener

/**
 * The confirmed password from ConfirmPasswordDialogFragment arrives through onPasswordConfirmed
 * and is passed on to passwordCallback.
 */
class McashAccountInfoFragment : BaseFragment(),
        ConfirmPasswordDialogFragment.Callback {

    lateinit var bankAdapter: BankSpinnerAdapter

    @Inject
    lateinit var viewModelFactory: McashAccountInfoViewModel.Factory

    @Inject
    lateinit var dialogHelper: SnackbarErrorHandler

    @Inject
    lateinit var toastHelper: DialogErrorHandler

    /**
     * While this is null, a confirmed password is dropped.
     */
    var passwordCallback: ((password: String) -> Unit)? = null

    /**
     * Created on first use, not when the fragment is built.
     */
    val snackbarHolder by lazy {
        SnackbarHolder.show(this, R.id.rootCoordinatorLayout)
    }

    val viewModel: McashAccountInfoViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackPageView(PageViewLog("M캐시_계좌정보", AnalyticsCategory.SCREEN), this)

        // uniqueOnly keeps the fail handler from firing again for the same failure when the
        // subscription is set up again.
        viewModel.asyncSubscribe(State::accountInfoAsync, uniqueOnly("accountInfoAsync"),
                onFail = AccountInfoFailHandler(this))

        viewModel.selectSubscribe(State::accountInfoAsync, subscriber = AccountInfoRenderer(this))

        viewModel.selectSubscribe(State::editableAccountInfo, subscriber = EditableAccountInfoRenderer(this))

        viewModel.selectSubscribe(State::accountInfoAsync,
                State::isLoading, subscriber = AccountInfoLoadingRenderer(this))

        viewModel.selectSubscribe(State::isLoading, subscriber = LoadingStateRenderer(this))

        // Same as above: a bank list failure is reported once.
        viewModel.asyncSubscribe(State::bankListAsync, uniqueOnly("bankListAsync"),
                onFail = BankListFailHandler(this))

        // No uniqueOnly, so success is delivered again after the view is recreated and the new
        // bankAdapter gets refilled.
        viewModel.asyncSubscribe(State::bankListAsync, onSuccess = BankListRenderer(this))

        // Runs only when both the bank list and the editable info are known, so the matching bank
        // can be picked.
        viewModel.selectSubscribe(State::bankListAsync,
                State::editableAccountInfo, subscriber = AccountInfoBankSelector(this))

        // Without uniqueOnly, this tracks every save state, including in-flight ones.
        viewModel.selectSubscribe(State::setWithdrawAccountAsync, subscriber = WithdrawLoadingHandler(this))

        viewModel.asyncSubscribe(State::setWithdrawAccountAsync,
                uniqueOnly("setWithdrawAccountAsync"),
                onFail = SetWithdrawAccountFailHandler(this),
                onSuccess = SetWithdrawAccountSuccessHandler(this))
    }

    /**
     * Hides the keyboard before the fragment stops being active.
     */
    override fun onPause() {
        hideKeyboard(this)
        super.onPause()
    }

    /**
     * Reloads on every resume, so the shown account is current after returning to this screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadAccountInfo()
    }

    /**
     * The isLoading flag is the edit mode. Turning it on makes the view model load the bank list.
     */
    fun onEditWithdrawAccountClick() {
        viewModel.setLoading(true)
    }

    fun reloadBankList() {
        viewModel.loadBankList()
    }

    fun reloadAccountInfo() {
        viewModel.loadAccountInfo()
    }

    /**
     * Only null or empty text fails. Whitespace-only text passes because nothing trims it.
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
        // && short-circuits, so if the holder is invalid, the number's error is not updated.
        if (validateAccountHolder() && validateAccountNumber()) {
            val accountHolder = requireNotNull(withdrawAccountHolderInput.text?.toString())
            val accountNumber = requireNotNull(withdrawAccountNumberInput.text?.toString())
            // The spinner tag must hold the selected Bank, or requireNotNull throws
            // IllegalArgumentException.
            val bank = requireNotNull(withdrawAccountBankSpinner.tag as? Bank)
            onValid(BankAccount(accountHolder, accountNumber, bank))
        }
    }

    // Puts back the values kept in the input tags.
    fun restoreWithdrawInputs() {
        // If a tag is not a String, setText(null) leaves the field empty.
        withdrawAccountHolderInput.setText(withdrawAccountHolderInput.tag as? String)
        withdrawAccountNumberInput.setText(withdrawAccountNumberInput.tag as? String)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is rebuilt with each view, and bankAdapter is unset until this runs.
        bankAdapter = BankSpinnerAdapter(requireContext())
        withdrawAccountBankSpinner.adapter = bankAdapter

        editWithdrawAccountInfoButton.setOnClickListener(McashAccountInfoClickListener(0, this))
        discardChangeButton.setOnClickListener(McashAccountInfoClickListener(1, this))

        withdrawAccountBankSpinner.setOnTouchListener(BankSpinnerTouchListener(this))

        applyChangeButton.setOnClickListener(ApplyChangeClickListener(this))

        afterTextChanged(withdrawAccountHolderInput, McashAccountInfoEditListener(0, this))
        afterTextChanged(withdrawAccountNumberInput, McashAccountInfoEditListener(1, this))
    }

    /**
     * attachToRoot is false because the fragment manager adds the view to the container.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_mcash_my_account_info, container, false)

    override fun onPasswordConfirmed(password: String) {
        passwordCallback?.invoke(password)
    }

    companion object

}
