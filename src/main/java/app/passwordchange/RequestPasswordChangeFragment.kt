/*
 * Drives a three-field password change form shown as a step inside a RequirementFragment. onCreate
 * logs a page view and subscribes to the view model's submitAsync result, sending failures to
 * SubmitErrorHandler and successes to PasswordChangeClickHandler. onViewCreated fills the header
 * and body from the args type and wires field, keyboard, button and scroll listeners. Each
 * validate method reads its input, sets or clears the error on that field's layout and returns
 * whether it passes. submitIfValid chains the validators and hands both passwords, with the view
 * model's current state, to a PasswordChangeStateListener.
 */
package app.passwordchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.error.dialog.DialogErrorHandler
import app.analytics.log.PageViewLog2.PageViewLogBuilder
import app.analytics.PageViewLogDispatcher
import app.auth.session.DirectLogoutHandler
import app.mvrx.fragment.BaseFragment
import com.airbnb.mvrx.lifecycleAwareLazy
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.RequirementFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.password.RequestPasswordChangeViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.password.State
import net.fenvinex.lastmile.riderplus.widget.AppTextInputLayout
import net.fenvinex.lastmile.riderplus.widget.ClearEditText
import com.airbnb.mvrx.args
import com.airbnb.mvrx.withState
import util.ViewUtils
import util.afterTextChanged
import unnamed.EditableChangeLambda

class RequestPasswordChangeFragment : BaseFragment() {
    /**
     * Created on first access through ViewModelInitializer, which also subscribes this fragment to
     * state changes; it needs an attached activity because the initializer calls requireActivity.
     */
    private val viewModelLazy: lifecycleAwareLazy<RequestPasswordChangeViewModel> = lifecycleAwareLazy(
        this,
        ViewModelInitializer(this, RequestPasswordChangeViewModel::class, RequestPasswordChangeViewModel::class)
    )
    private val args: RequestPasswordChangeArgs by args()
    @Inject lateinit var viewModelFactory: RequestPasswordChangeViewModel.Factory
    @Inject lateinit var logoutUseCase: DirectLogoutHandler
    @Inject lateinit var dialogErrorResolution: DialogErrorHandler

    /**
     * Casts the parent, so this fragment must sit inside a RequirementFragment or the call throws
     * ClassCastException.
     */
    fun notifyRequirementStep(index: Int) {
        (parentFragment as RequirementFragment).updateIndicatorBackground(index)
    }

    fun showErrorDialog(messageResId: Int) {
        ViewUtils.showDialog(this, ErrorDialogBuilder(messageResId))
    }

    fun submitIfValid() {
        // The && chain stops at the first failing field, so a later field keeps its old error text
        // until every earlier field passes.
        if (validateCurrentPassword() && validateNewPassword() && validateConfirmPassword()) {
            val rawOldPassword = requireView().findViewById<ClearEditText>(R.id.currentPasswordInput)!!.getText()?.toString()
            val rawNewPassword = requireView().findViewById<ClearEditText>(R.id.newPasswordInput)!!.getText()?.toString()
            val viewModel = viewModelLazy.value
            // requireNotNull holds here because validateCurrentPassword and validateNewPassword
            // have just rejected null or empty text.
            val listener = PasswordChangeStateListener(viewModel, requireNotNull(rawOldPassword), requireNotNull(rawNewPassword))
            // withState reads the view model's current state once and passes it to the listener
            // together with both passwords.
            withState(viewModel, listener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageViewLog = PageViewLogBuilder("비밀번호_변경요청", PageViewLogDispatcher)
        // Tags the page view with the args type, e.g. custom becomes "type: " followed by that
        // constant's name.
        pageViewLog.custom = ("type: " + args.type.name)
        ViewUtils.logPageView(pageViewLog, this)
        // The uniqueOnly delivery mode keyed by "submitAsync" keeps a result that was already
        // handled from being delivered again when the subscription is set up anew.
        viewModelLazy.value.asyncSubscribe(State::submitAsync, deliveryMode = uniqueOnly("submitAsync"), onFail = SubmitErrorHandler(this), onSuccess = PasswordChangeClickHandler(this))
    }

    override fun onResume() {
        // The soft keyboard is hidden on every resume, before the superclass resume runs.
        ViewUtils.hideKeyboard(this)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val textView = requireView().findViewById<TextView>(R.id.headerText)!!
        // Ordinal 0 picks the new-password strings and 1 the expired ones; any other ordinal
        // throws, so a new PasswordStatus constant needs a branch here and in the body lookup
        // below.
        val headerRes = when (args.type.ordinal) {
            0 -> R.string.request_password_change_title_type_new
            1 -> R.string.request_password_change_title_type_expired
            else -> throw NoWhenBranchMatchedException()
        }
        textView.setText(headerRes)
        val bodyView = requireView().findViewById<TextView>(R.id.bodyText)!!
        val bodyRes = when (args.type.ordinal) {
            0 -> R.string.request_password_change_desc_type_new
            1 -> R.string.request_password_change_desc_type_expired
            else -> throw NoWhenBranchMatchedException()
        }
        bodyView.setText(bodyRes)
        val currentPasswordInput = requireView().findViewById<ClearEditText>(R.id.currentPasswordInput)!!
        // Text watchers get indexes 0, 1 and 2 for the current, new and confirm fields.
        afterTextChanged(currentPasswordInput, EditableChangeLambda(0, this))
        val newPasswordInput = requireView().findViewById<ClearEditText>(R.id.newPasswordInput)!!
        afterTextChanged(newPasswordInput, EditableChangeLambda(1, this))
        val newPasswordConfirmInput = requireView().findViewById<ClearEditText>(R.id.newPasswordConfirmInput)!!
        afterTextChanged(newPasswordConfirmInput, EditableChangeLambda(2, this))
        val confirmInput = requireView().findViewById<ClearEditText>(R.id.newPasswordConfirmInput)!!
        // The confirm field is the last input, so done or Enter there submits through
        // EditorActionListener.
        confirmInput.setOnEditorActionListener(EditorActionListener(this))
        val findPasswordBtn = requireView().findViewById<Button>(R.id.findPasswordButton)!!
        // Index 0 goes to the find-password button and 1 to the submit button.
        findPasswordBtn.setOnClickListener(ButtonClickListener(0, this))
        val submitBtn = requireView().findViewById<Button>(R.id.submitButton)!!
        submitBtn.setOnClickListener(ButtonClickListener(1, this))
        // Marks step 0 on the parent's indicator each time the view is created.
        this.notifyRequirementStep(0)
        val scrollView = requireView().findViewById<NestedScrollView>(R.id.scrollView)!!
        scrollView.setOnScrollChangeListener(PasswordScrollListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_request_password_change, container, false)
    }

    fun validateCurrentPassword(): Boolean {
        val currentPassword = requireView().findViewById<ClearEditText>(R.id.currentPasswordInput)!!.getText()?.toString()
        val layout = requireView().findViewById<AppTextInputLayout>(R.id.currentPasswordInputLayout)!!
        // Null and empty text both count as missing; a passing check clears any error left from an
        // earlier attempt.
        val needError = (currentPassword == null || currentPassword!!.isEmpty())
        if (needError) {
            layout.setError(getString(R.string.request_password_change_error_old_password_empty))
            return false
        }
        layout.setError(null)
        return true
    }

    fun validateNewPassword(): Boolean {
        val newPassword = requireView().findViewById<ClearEditText>(R.id.newPasswordInput)!!.getText()?.toString()
        // Emptiness is checked before the ViewUtils.isValidPassword rule, so an empty field shows
        // the empty message, not the rule message.
        val emptyError = (newPassword == null || newPassword!!.isEmpty())
        if (emptyError) {
            val layout = requireView().findViewById<AppTextInputLayout>(R.id.newPasswordInputLayout)!!
            layout.setError(getString(R.string.request_password_change_error_new_password_empty))
            return false
        }
        val complexityOk = ViewUtils.isValidPassword(newPassword)
        if (complexityOk) {
            val layout = requireView().findViewById<AppTextInputLayout>(R.id.newPasswordInputLayout)!!
            layout.setError(null)
            return true
        }
        val layout = requireView().findViewById<AppTextInputLayout>(R.id.newPasswordInputLayout)!!
        layout.setError(getString(R.string.request_password_change_error_new_password_invalid_rule))
        return false
    }

    fun validateConfirmPassword(): Boolean {
        val newPassword = requireView().findViewById<ClearEditText>(R.id.newPasswordInput)!!.getText()?.toString()
        val confirmPassword = requireView().findViewById<ClearEditText>(R.id.newPasswordConfirmInput)!!.getText()?.toString()
        // Emptiness of the confirm text is reported before any mismatch.
        val emptyError = (confirmPassword == null || confirmPassword!!.isEmpty())
        if (emptyError) {
            val layout = requireView().findViewById<AppTextInputLayout>(R.id.newPasswordConfirmInputLayout)!!
            layout.setError(getString(R.string.request_password_change_error_new_password_confirm_empty))
            return false
        }
        // The comparison is exact, so "abc1" against "abc1 " shows the not-matched message.
        val matchError = (newPassword != confirmPassword)
        if (matchError) {
            val layout = requireView().findViewById<AppTextInputLayout>(R.id.newPasswordConfirmInputLayout)!!
            layout.setError(getString(R.string.request_password_change_error_new_password_confirm_not_matched))
            return false
        }
        val layout = requireView().findViewById<AppTextInputLayout>(R.id.newPasswordConfirmInputLayout)!!
        layout.setError(null)
        return true
    }
}
