/*
 * Runs the sign-in screen. The fragment reads the ID and password and hands them to
 * LoginViewModel. Its loginAsync state comes back through handler objects, which show an error
 * dialog, move on after a success and set the button state. HostCallback builds the view model on
 * first access, which is the first subscription in onCreate. The injected fields must be set by
 * then, because LoginViewModel's factory reads viewModelFactory from this fragment. The
 * companion's static helpers let those handlers show errors and commit autofill.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.login

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.autofill.AutofillManager
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2
import app.error.dialog.DialogErrorHandler
import app.login.DismissCallback
import app.login.LoginButtonStateHandler
import app.login.LoginEditorActionListener
import app.login.LoginErrorDialogBuilder
import app.login.LoginErrorHandler
import app.login.LoginSuccessHandler
import app.login.SaveUserNameCheckListener
import app.media.PreferenceStore
import app.mvrx.fragment.BaseFragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_login.*
import net.fenvinex.lastmile.riderplus.R
import unnamed.LoginClickListener
import util.ViewUtils

/**
 * Sign-in with ID and password (the start of the auth graph). The ID is kept for the next sign-in
 * while the save-ID option is on; a successful sign-in moves on to AuthArgs.next.
 */
class LoginFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: LoginViewModel.Factory

    @Inject
    lateinit var dialogErrorResolution: DialogErrorHandler

    @Inject
    lateinit var appConfig: PreferenceStore

    val viewModel: LoginViewModel by lifecycleAwareLazy(this, HostCallback(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_login, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is logged in onCreate, so it happens once per fragment instance and not once per
        // view.
        ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("로그인", PageViewLogDispatcher), this)

        // uniqueOnly keeps a handled result (the error dialog, the move on) from being delivered
        // again when the subscription is rebuilt.
        viewModel.asyncSubscribe(
            State::loginAsync,
            uniqueOnly("loginAsync"),
            onFail = LoginErrorHandler(this),
            onSuccess = LoginSuccessHandler(this)
        )

        // This subscription has no uniqueOnly, so it runs on each change of loginAsync and the
        // button follows loading and its end again after the subscription is rebuilt.
        viewModel.selectSubscribe(State::loginAsync, subscriber = LoginButtonStateHandler(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // An unset option counts as on, as LoginStateObserver reads it.
        val saveUserNameEnabled = appConfig.preferences.getBoolean("save_user_name_enabled", true)
        saveUsernameCheckbox.isChecked = saveUserNameEnabled
        // The saved ID is put in only on a fresh view, so after recreation the input keeps its
        // restored text. A missing saved ID sets null, which leaves the field empty.
        if (saveUserNameEnabled && savedInstanceState == null) {
            usernameInput.setText(appConfig.preferences.getString("previous_logged_in_username", null))
        }
        // Set after the initial check, so restoring the option sends no click event.
        saveUsernameCheckbox.setOnCheckedChangeListener(SaveUserNameCheckListener(this))

        passwordInput.setOnEditorActionListener(LoginEditorActionListener(this))

        // Index 0 is the login button and index 1 the find-password button.
        loginButton.setOnClickListener(LoginClickListener(0, this))
        findPasswordButton.setOnClickListener(LoginClickListener(1, this))
    }

    fun submitLogin() {
        // orEmpty turns a missing text into "", so login always gets two strings, which may be
        // empty. No field check is done here.
        val username = usernameInput.text?.toString().orEmpty()
        val password = passwordInput.text?.toString().orEmpty()

        ViewUtils.hideKeyboard(this)
        viewModel.login(username, password)
    }

    fun navigateToFindPassword() {
        ViewUtils.navigateTo(this, R.id.action_loginFragment_to_findPasswordFragment)
    }

    /**
     * Builds the view model on first access (MvRx's fragment view model), and redraws the
     * fragment on each state.
     */
    class HostCallback(val host: Fragment) : () -> LoginViewModel {
        /**
         * MvRxViewModelProvider keys the view model by its class name in the fragment's view-model
         * store. A recreated fragment therefore gets the existing instance with its state, and
         * LoginViewModel's companion factory runs only when the instance is first created.
         */
        override fun invoke(): LoginViewModel {
            val viewModelContext = FragmentViewModelContext(host.requireActivity(), host._fragmentArgsProvider(), host)
            val viewModel = MvRxViewModelProvider.get(
                LoginViewModel::class.java,
                State::class.java,
                viewModelContext,
                LoginViewModel::class.java.name
            )
            // The subscription is tied to host's lifecycle, so delivery to DismissCallback ends
            // with the fragment.
            viewModel.subscribe(host, subscriber = DismissCallback(this))
            return viewModel
        }
    }

    companion object {
        @JvmStatic
        fun showErrorResource(fragment: LoginFragment, @StringRes messageResId: Int) {
            // The resource is resolved through the fragment, so the fragment must be attached. The
            // text is then shown the same way showErrorText shows it.
            showErrorText(fragment, fragment.getString(messageResId))
        }

        @JvmStatic
        fun showErrorText(fragment: LoginFragment, message: String) {
            ViewUtils.showDialog(fragment, LoginErrorDialogBuilder(message))
        }

        /**
         * Tells the autofill service the credentials were used, so it may offer to save them.
         */
        @JvmStatic
        fun commitAutofill(fragment: LoginFragment) {
            // AutofillManager exists only from API 26, so below that nothing is done. The ?. call
            // skips a null manager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                fragment.requireContext().getSystemService(AutofillManager::class.java)?.commit()
            }
        }
    }
}
