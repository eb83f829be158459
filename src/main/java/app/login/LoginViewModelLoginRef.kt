/*
 * Adapts LoginViewModel.login to a two-argument function of username and password.
 */
package app.login

import net.fenvinex.lastmile.riderplus.presentation.fragment.login.LoginViewModel

class LoginViewModelLoginRef(
    private val model: LoginViewModel
) : (String, String) -> Unit {
    override fun invoke(username: String, password: String) {
        model.login(username, password)
    }
}
