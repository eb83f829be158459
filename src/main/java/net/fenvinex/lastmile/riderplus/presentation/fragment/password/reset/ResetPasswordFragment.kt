/*
 * Runs the password reset screen. The rider enters the SMS authentication number and the new
 * password twice, the fields are checked here, and submitReset hands the username, password and
 * number to ResetPasswordViewModel. The re-send request and the reset request each feed a progress
 * observer and a one-shot result handler. The expiry in state, or else the one in args, restarts
 * the countdown. The countdown's Disposable is kept in disposable and released with the view. The
 * companion's static helpers serve the listener and handler objects that receive this fragment.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.OneShotPreDrawListener
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2
import app.auth.session.DirectLogoutHandler
import app.error.dialog.DialogErrorHandler
import app.mvrx.fragment.BaseFragment
import app.password.reset.AuthenticationTimerStarter
import app.password.reset.ResetPasswordEditorActionListener
import app.password.reset.ResetPasswordErrorDialogBuilder
import app.password.reset.ResetPasswordErrorHandler
import app.password.reset.ResetPasswordStateHandler
import app.password.reset.SendAuthenticationErrorHandler
import app.password.reset.SendButtonHeightSync
import com.airbnb.mvrx.args
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_reset_password.*
import net.fenvinex.lastmile.riderplus.R
import unnamed.ResetPasswordClickListener
import unnamed.ResetPasswordObserver
import unnamed.ResetPasswordResultHandler
import unnamed.ResetPasswordTextHandler
import util.ViewUtils
import util.afterTextChanged

/**
 * New password with the SMS authentication number: the number's remaining time counts down in the
 * input, the number can be sent again, and a successful reset logs out and returns to the login.
 */
class ResetPasswordFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ResetPasswordViewModel.Factory

    @Inject
    lateinit var dialogErrorResolution: DialogErrorHandler

    @Inject
    lateinit var logoutUseCase: DirectLogoutHandler

    /**
     * These are read from the fragment's arguments, so the fragment must be opened with
     * ResetPasswordArgs. The username and the first expiry come from here.
     */
    val args: ResetPasswordArgs by args()

    /**
     * The view model is built by ResetPasswordViewModelInitializer on first access, which is the
     * first subscription in onCreate.
     */
    val viewModel: ResetPasswordViewModel by lifecycleAwareLazy(this, ResetPasswordViewModelInitializer(this))

    /**
     * The running countdown of the authentication number's remaining time.
     */
    var disposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_reset_password, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("비밀번호_재설정", PageViewLogDispatcher), this)

        // Kind 0 follows the send request, kind 1 the reset request.
        viewModel.selectSubscribe(State::sendAuthenticationNumberAsync, subscriber = ResetPasswordObserver(0, this))
        viewModel.selectSubscribe(State::resetPasswordAsync, subscriber = ResetPasswordObserver(1, this))

        // uniqueOnly keeps a handled result from being delivered again when the subscription is
        // rebuilt. Id 1 tells that the number was sent, id 0 that the password was reset.
        viewModel.asyncSubscribe(
            State::sendAuthenticationNumberAsync,
            uniqueOnly("sendAuthenticationNumberAsync"),
            onFail = SendAuthenticationErrorHandler(this),
            onSuccess = ResetPasswordResultHandler(1, this)
        )
        viewModel.asyncSubscribe(
            State::resetPasswordAsync,
            uniqueOnly("resetPasswordAsync"),
            onFail = ResetPasswordErrorHandler(this),
            onSuccess = ResetPasswordResultHandler(0, this)
        )

        // The countdown starts from the expiry the number was sent with, and again from each
        // number sent from this screen.
        viewModel.selectSubscribe(State::authenticationNumberExpireAt) { expireAt ->
            AuthenticationTimerStarter(this).invoke(expireAt ?: args.expiredAt)
        }
    }

    /**
     * The watchers and listeners are attached on each new view, because the inputs are rebuilt
     * after onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Indices 0, 1 and 2 tie each watcher to its field, in this order.
        afterTextChanged(authenticationNumberInput, ResetPasswordTextHandler(0, this))
        afterTextChanged(newPasswordInput, ResetPasswordTextHandler(1, this))
        afterTextChanged(newPasswordConfirmInput, ResetPasswordTextHandler(2, this))

        newPasswordConfirmInput.setOnEditorActionListener(ResetPasswordEditorActionListener(this))

        // Index 0 sends the number again and index 1 submits the reset.
        sendAuthenticationNumberButton.setOnClickListener(ResetPasswordClickListener(0, this))
        submitButton.setOnClickListener(ResetPasswordClickListener(1, this))

        // This runs once, just before the input's first draw, when its height is already measured,
        // so SendButtonHeightSync can size the send button to match. The listener then removes
        // itself.
        OneShotPreDrawListener.add(authenticationNumberInput) { SendButtonHeightSync(this).invoke() }
    }

    override fun onDestroyView() {
        // The countdown is disposed before super, so it stops once the view it updates is going
        // away. Setting it to null leaves no old handle for the next view.
        disposable?.dispose()
        disposable = null
        super.onDestroyView()
    }

    /**
     * Checks the authentication number field: it must not be empty.
     */
    fun isPasswordFormValid(): Boolean {
        val authenticationNumber = authenticationNumberInput.text?.toString()
        // This catches both a null text and "", and shows the empty message. Any other text
        // passes, with no format check.
        if (authenticationNumber.isNullOrEmpty()) {
            authenticationNumberInputLayout.error = getString(R.string.reset_password_error_authentication_number_empty)
            return false
        }
        // The error is cleared on success, so a message from an earlier failed check does not
        // stay.
        authenticationNumberInputLayout.error = null
        return true
    }

    fun validateNewPassword(): Boolean {
        val newPassword = newPasswordInput.text?.toString()
        // Emptiness is checked first, so an empty field shows the empty message and never the rule
        // message.
        if (newPassword.isNullOrEmpty()) {
            newPasswordInputLayout.error = getString(R.string.reset_password_error_new_password_empty)
            return false
        }
        if (!ViewUtils.isValidPassword(newPassword)) {
            newPasswordInputLayout.error = getString(R.string.reset_password_error_new_password_invalid_rule)
            return false
        }
        newPasswordInputLayout.error = null
        return true
    }

    fun validateNewPasswordConfirm(): Boolean {
        // The confirmation is compared with the new password field as it is now, whether or not
        // that field passed its own check. submitReset checks that field first.
        val newPassword = newPasswordInput.text?.toString()
        val newPasswordConfirm = newPasswordConfirmInput.text?.toString()
        if (newPasswordConfirm.isNullOrEmpty()) {
            newPasswordConfirmInputLayout.error = getString(R.string.reset_password_error_new_password_confirm_empty)
            return false
        }
        // A non-empty confirmation that differs in any character, including letter case, fails.
        if (newPassword != newPasswordConfirm) {
            newPasswordConfirmInputLayout.error = getString(R.string.reset_password_error_new_password_confirm_not_matched)
            return false
        }
        newPasswordConfirmInputLayout.error = null
        return true
    }

    /**
     * The static helpers below take the fragment as a parameter. secondsBetween truncates toward
     * zero: 5_900 ms gives 5 and −1_500 ms gives −1, so any difference under one second, either
     * way, reads as 0.
     */
    companion object {
        /**
         * Whole seconds from [to] until [from] (negative once [from] has passed).
         */
        @JvmStatic
        fun secondsBetween(fragment: ResetPasswordFragment, from: Date, to: Date): Long =
            TimeUnit.MILLISECONDS.toSeconds(from.time - to.time)

        /**
         * Resets the password once all three fields are valid; && stops at the first invalid one.
         */
        @JvmStatic
        fun submitReset(fragment: ResetPasswordFragment) {
            // Each check that passes clears its own field's error. A failure leaves the messages
            // of the later fields as they were.
            if (fragment.isPasswordFormValid() && fragment.validateNewPassword() && fragment.validateNewPasswordConfirm()) {
                // The text is read without ?. because the checks above found it non-empty.
                val authenticationNumber = fragment.authenticationNumberInput.text.toString()
                val newPassword = fragment.newPasswordInput.text.toString()

                ViewUtils.hideKeyboard(fragment)
                val viewModel = fragment.viewModel
                // withState reads the current state once for ResetPasswordStateHandler. The
                // username comes from args, not from an input.
                withState(viewModel, ResetPasswordStateHandler(viewModel, fragment.args.username, newPassword, authenticationNumber))
            }
        }

        @JvmStatic
        fun showMessage(fragment: ResetPasswordFragment, @StringRes titleResId: Int, @StringRes messageResId: Int) {
            ViewUtils.showDialog(fragment, ResetPasswordErrorDialogBuilder(titleResId, messageResId))
        }
    }
}
