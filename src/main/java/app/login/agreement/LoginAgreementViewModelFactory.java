/*
 * Holds an injected provider of SignAgreementsUseCase for building LoginAgreementViewModel
 * instances. The provider is only stored here, and get is called on it nowhere in this class.
 */
package app.login.agreement;

import javax.inject.Provider;

import app.agreement.signing.SignAgreementsUseCase;

import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.agreement.LoginAgreementViewModel;

public final class LoginAgreementViewModelFactory implements LoginAgreementViewModel.Factory {
    public final Provider<SignAgreementsUseCase> signAgreementUseCase;

    public LoginAgreementViewModelFactory(Provider<SignAgreementsUseCase> signAgreementUseCase) {
        this.signAgreementUseCase = signAgreementUseCase;
    }

}
