/*
 * Builds DorroTecDetailViewModel instances from an initial state and agreement id, supplying the
 * agreement-signing use case from an injected provider.
 */
package app.dorrotec.detail;

import app.agreement.signing.SignAgreementsUseCase;

import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.DorroTecDetailViewModel;
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.State;

public final class AgreementViewModelFactory implements DorroTecDetailViewModel.Factory {
  public final javax.inject.Provider<SignAgreementsUseCase> signAgreementsUseCaseProvider;

  public AgreementViewModelFactory(javax.inject.Provider<SignAgreementsUseCase> signAgreementsUseCaseProvider) {
    this.signAgreementsUseCaseProvider = signAgreementsUseCaseProvider;
  }

  @Override
  public DorroTecDetailViewModel create(State initialState, long agreementId) {
    // The provider is asked on every create call, so whether view models share one use case
    // depends on how that provider is bound.
    return new DorroTecDetailViewModel(initialState, agreementId, signAgreementsUseCaseProvider.get());
  }

}
