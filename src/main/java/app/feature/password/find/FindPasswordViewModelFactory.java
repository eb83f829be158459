/*
 * Builds FindPasswordViewModel instances for a given initial State, pairing each with a
 * LoginUseCase2 taken from the injected provider.
 */
package app.feature.password.find;

import javax.inject.Provider;

import app.auth.session.LoginUseCase2;

import net.fenvinex.lastmile.riderplus.presentation.fragment.password.find.FindPasswordViewModel;

public final class FindPasswordViewModelFactory implements FindPasswordViewModel.Factory {
    public final Provider<LoginUseCase2> provider;

    public FindPasswordViewModelFactory(Provider<LoginUseCase2> provider) {
        this.provider = provider;
    }

    @Override
    public FindPasswordViewModel create(net.fenvinex.lastmile.riderplus.presentation.fragment.password.find.State initialState) {
        // The provider is queried on each create call, not when the factory is built.
        return new FindPasswordViewModel(initialState, provider.get());
    }

}
