/*
 * Keeps an injected provider of the ChangePassword use case for creating
 * RequestPasswordChangeViewModel. This class only stores it and never calls get on it.
 */
package app.passwordchange;

import javax.inject.Provider;

import app.auth.session.ChangePassword;

import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.password.RequestPasswordChangeViewModel;

public final class RequestPasswordChangeViewModelFactory implements RequestPasswordChangeViewModel.Factory {
    public final Provider<ChangePassword> changePasswordUseCase;

    public RequestPasswordChangeViewModelFactory(Provider<ChangePassword> changePasswordUseCase) {
        this.changePasswordUseCase = changePasswordUseCase;
    }

}
