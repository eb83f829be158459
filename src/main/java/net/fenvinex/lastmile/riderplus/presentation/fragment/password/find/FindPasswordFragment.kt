/*
 * Runs the find-password screen. It prefills the username and a masked phone number from the
 * logged-in user, checks that both inputs are non-empty, and asks the view model to send an
 * authentication number. The outcome comes back through sendAuthenticationNumberAsync. One
 * subscriber renders it, and another passes a failure to the error handler or a success to the
 * navigator. Both subscriptions are registered in onCreate, before the view exists.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.password.find

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2
import app.auth.session.GetLoggedInUser
import app.error.dialog.DialogErrorHandler
import app.feature.password.find.ErrorDialogConfigurator
import app.feature.password.find.FindPasswordEditorActionListener
import app.feature.password.find.FindPasswordErrorHandler
import app.feature.password.find.FindPasswordStateRenderer
import app.feature.password.find.ResetPasswordNavigator
import app.mvrx.fragment.BaseFragment
import com.airbnb.mvrx.fragmentViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_find_password.*
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser
import unnamed.FindPasswordClickListener
import unnamed.FindPasswordTextHandler
import util.ViewUtils
import util.afterTextChanged

class FindPasswordFragment : BaseFragment() {

  val viewModel: FindPasswordViewModel by fragmentViewModel()

  @Inject
  lateinit var viewModelFactory: FindPasswordViewModel.Factory

  @Inject
  lateinit var dialogErrorResolution: DialogErrorHandler

  @Inject
  lateinit var getLoggedInUserUseCase: GetLoggedInUser

  /**
   * Read once in onCreate, then reused in onViewCreated for prefilling and in
   * sendAuthenticationNumber as the phone number source. If execute returns null, nothing is
   * prefilled and the typed number is sent.
   */
  var loggedInUser: LoggedInUser? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    loggedInUser = getLoggedInUserUseCase.execute()

    ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("비밀번호_찾기", PageViewLogDispatcher), this)

    // Every change of sendAuthenticationNumberAsync goes to the renderer, including Loading.
    viewModel.selectSubscribe(State::sendAuthenticationNumberAsync, subscriber = FindPasswordStateRenderer(this))

    // uniqueOnly gives this subscription a key, so each Success or Fail is delivered once and is
    // not replayed when the fragment's view is recreated.
    viewModel.asyncSubscribe(
        State::sendAuthenticationNumberAsync,
        uniqueOnly("sendAuthenticationNumberAsync"),
        onFail = FindPasswordErrorHandler(this),
        onSuccess = ResetPasswordNavigator(this)
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    loggedInUser?.apply {
      username?.let { usernameInput.setText(it) }

      phoneNumber?.apply {
        // Only the last four digits are masked for display
        val hiddenPhoneNumber = replaceRange(length - 4, length, "****").toString()

        phoneNumberInput.setText(hiddenPhoneNumber)
      }
    }

    submitButton.setOnClickListener(FindPasswordClickListener(0, this))

    phoneNumberInput.setOnEditorActionListener(FindPasswordEditorActionListener(this))

    ViewUtils.showKeyboard(usernameInput)

    afterTextChanged(usernameInput, FindPasswordTextHandler(0, this))

    afterTextChanged(phoneNumberInput, FindPasswordTextHandler(1, this))

    mccCallButton.setOnClickListener(FindPasswordClickListener(1, this))
  }

  fun showErrorDialog(messageResId: Int) {
    ViewUtils.showDialog(this, ErrorDialogConfigurator(messageResId))
  }

  fun sendAuthenticationNumber() {
    // The check short-circuits. If the username is empty, the phone field is not checked, so its
    // error label keeps its previous state.
    if (isUsernameValid().not() || isPhoneNumberValid().not()) {
      return
    }

    val username: String? = usernameInput.text?.toString()
    // The stored number is preferred over the masked text shown in the input
    val phoneNumber: String? = loggedInUser?.phoneNumber
        ?: phoneNumberInput.text?.toString()

    // Both requireNotNull calls hold after validation. The username text was non-empty, and the
    // phone number is either the stored value or the field text that was just checked as
    // non-empty.
    viewModel.send(
        username = requireNotNull(username),
        phoneNumber = requireNotNull(phoneNumber)
    )
  }

  /**
   * Sets or clears the layout's error text as a side effect, so each call also refreshes the
   * visible error.
   */
  fun isUsernameValid(): Boolean {
    val username: String? = usernameInput.text?.toString()

    return if (username.isNullOrEmpty()) {
      usernameInputLayout.error = getString(R.string.find_password_error_username_empty)

      false
    } else {
      usernameInputLayout.error = null

      true
    }
  }

  /**
   * Only emptiness is checked, so the masked prefilled number passes.
   */
  fun isPhoneNumberValid(): Boolean {
    val phoneNumber: String? = phoneNumberInput.text?.toString()

    return if (phoneNumber.isNullOrEmpty()) {
      phoneNumberInputLayout.error = getString(R.string.find_password_error_phone_number_empty)

      false
    } else {
      phoneNumberInputLayout.error = null

      true
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    return inflater.inflate(R.layout.fragment_find_password, container, false)
  }
}
