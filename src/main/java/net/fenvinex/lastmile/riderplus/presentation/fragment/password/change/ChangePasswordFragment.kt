/*
 * Lets the rider change their password: three fields are validated as they change and again on
 * submit, and a valid submit passes the current and new passwords to ChangePasswordViewModel. In
 * onCreate the fragment subscribes to changePasswordAsync and passes success, failure and loading
 * changes to handler objects built with this fragment. Each field's error is set on its input
 * layout and cleared once the field passes.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.password.change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2.PageViewLogBuilder
import app.changepassword.ui.ChangePasswordClickListener
import app.changepassword.ui.ChangePasswordEditorActionListener
import app.changepassword.ui.ChangePasswordErrorHandler
import app.changepassword.ui.ChangePasswordLoadingObserver
import app.changepassword.ui.ChangePasswordSuccessHandler
import app.changepassword.ui.ErrorDialogBuilder
import app.auth.session.DirectLogoutHandler
import app.error.dialog.DialogErrorHandler
import app.mvrx.fragment.BaseFragment
import com.airbnb.mvrx.fragmentViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_change_password.*
import net.fenvinex.lastmile.riderplus.R
import util.ViewUtils
import util.afterTextChanged
import unnamed.ChangePasswordTextWatcher

class ChangePasswordFragment : BaseFragment() {

    /**
     * ChangePasswordViewModel's companion create reads this and casts it to
     * ChangePasswordViewModelFactory. It must be injected before viewModel is first read in
     * onCreate, or the lateinit access throws.
     */
    @Inject lateinit var viewModelFactory: ChangePasswordViewModel.Factory
    @Inject lateinit var logoutUseCase: DirectLogoutHandler
    @Inject lateinit var dialogErrorResolution: DialogErrorHandler

    private val viewModel: ChangePasswordViewModel by fragmentViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_password, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, not onViewCreated, so only a new fragment instance logs a view and a
        // view rebuilt from the back stack does not.
        ViewUtils.logPageView(PageViewLogBuilder("비밀번호_변경", PageViewLogDispatcher), this)

        // uniqueOnly with this id makes each Success or Fail reach its handler once, so a
        // re-subscription after recreation does not run the success or error handling again.
        viewModel.asyncSubscribe(
            State::changePasswordAsync,
            uniqueOnly("changePasswordAsync"),
            onFail = ChangePasswordErrorHandler(this),
            onSuccess = ChangePasswordSuccessHandler(this)
        )

        // The loading dialog covers the screen while the request is Loading, so taps cannot start
        // a second request.
        viewModel.selectSubscribe(State::changePasswordAsync, subscriber = ChangePasswordLoadingObserver(this))
    }

    override fun onDetach() {
        ViewUtils.hideKeyboard(this)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.showKeyboard(currentPasswordInput)

        // Each kind re-checks its field and the fields above it (ChangePasswordTextWatcher).
        afterTextChanged(currentPasswordInput, ChangePasswordTextWatcher(0, this))

        afterTextChanged(newPasswordInput, ChangePasswordTextWatcher(1, this))

        afterTextChanged(newPasswordConfirmInput, ChangePasswordTextWatcher(2, this))

        // Done (or Enter) on the last field submits just like the button.
        newPasswordConfirmInput.setOnEditorActionListener(ChangePasswordEditorActionListener(this))

        submitButton.setOnClickListener(ChangePasswordClickListener(this))
    }

    fun submitPasswordChange() {
        // The && chain stops at the first failing field, so with an empty current password only
        // that field's error is updated and the other two keep their old state. The validators
        // have already rejected null or empty text, so requireNotNull only narrows the types.
        if (validateCurrentPassword() && validateNewPassword() && validateConfirmPassword()) {
            val currentPassword = currentPasswordInput.text?.toString()
            val newPassword = newPasswordInput.text?.toString()
            viewModel.changePassword(requireNotNull(currentPassword), requireNotNull(newPassword))
        }
    }

    fun validateCurrentPassword(): Boolean {
        val password = currentPasswordInput.text?.toString()
        // Each call either sets or clears the error, so the layout always shows the result for the
        // latest text.
        return if (password.isNullOrEmpty()) {
            currentPasswordInputLayout.setError(getString(R.string.change_password_error_old_password_empty))
            false
        } else {
            currentPasswordInputLayout.setError(null)
            true
        }
    }

    fun validateNewPassword(): Boolean {
        val password = newPasswordInput.text?.toString()
        return if (password.isNullOrEmpty()) {
            newPasswordInputLayout.setError(getString(R.string.change_password_error_new_password_empty))
            false
        } else if (!ViewUtils.isValidPassword(password)) {
            newPasswordInputLayout.setError(getString(R.string.change_password_error_new_password_invalid_rule))
            false
        } else {
            newPasswordInputLayout.setError(null)
            true
        }
    }

    fun validateConfirmPassword(): Boolean {
        val newPassword = newPasswordInput.text?.toString()
        val confirmPassword = newPasswordConfirmInput.text?.toString()

        // The checks run in order: "abc" with an empty confirmation shows the empty message, and
        // "abc" with "abd" shows the mismatch message. The confirmation is only compared for
        // equality, not checked against the password rule.
        return if (confirmPassword.isNullOrEmpty()) {
            newPasswordConfirmInputLayout.setError(getString(R.string.change_password_error_new_password_confirm_empty))
            false
        } else if (newPassword != confirmPassword) {
            newPasswordConfirmInputLayout.setError(getString(R.string.change_password_error_new_password_confirm_not_matched))
            false
        } else {
            newPasswordConfirmInputLayout.setError(null)
            true
        }
    }

    fun showErrorDialog(messageResId: Int) {
        ViewUtils.showDialog(this, ErrorDialogBuilder(messageResId))
    }

    companion object {
        @JvmStatic
        fun submitPasswordChange(fragment: ChangePasswordFragment) = fragment.submitPasswordChange()

        @JvmStatic
        fun isCurrentPasswordValid(fragment: ChangePasswordFragment): Boolean = fragment.validateCurrentPassword()
    }
}
