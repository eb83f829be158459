/*
 * Builds InfoSettingsViewModel instances from an initial state, supplying the informed-agreements
 * use case from an injected provider.
 */
package app.settings.info.agreement;

import app.agreement.signing.GetInformedAgreementsUseCase;

import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.info.InfoSettingsViewModel;
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.info.State;

public final class InfoSettingsViewModelFactory implements InfoSettingsViewModel.Factory {
  public final javax.inject.Provider<GetInformedAgreementsUseCase> getInformedAgreementsUseCaseProvider;

  public InfoSettingsViewModelFactory(
      javax.inject.Provider<GetInformedAgreementsUseCase> getInformedAgreementsUseCaseProvider) {
    this.getInformedAgreementsUseCaseProvider = getInformedAgreementsUseCaseProvider;
  }

  @Override
  public InfoSettingsViewModel create(State initialState) {
    // The provider is asked on every create call, so whether view models share one use case
    // depends on how that provider is bound.
    return new InfoSettingsViewModel(initialState, getInformedAgreementsUseCaseProvider.get());
  }

}
