/*
 * Builds ResetPasswordViewModel instances for a given initial State. Each one gets a LoginUseCase2
 * and a ChangePasswordDependencies, both resolved from their providers at create time.
 */
package app.password.reset;

import javax.inject.Provider;

import app.auth.session.ChangePasswordDependencies;
import app.auth.session.LoginUseCase2;

import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.ResetPasswordViewModel;

public final class ResetPasswordViewModelFactory implements ResetPasswordViewModel.Factory {
    public final Provider<LoginUseCase2> resetProvider;
    public final Provider<ChangePasswordDependencies> passwordProvider;

    public ResetPasswordViewModelFactory(Provider<LoginUseCase2> resetProvider, Provider<ChangePasswordDependencies> passwordProvider) {
        this.resetProvider = resetProvider;
        this.passwordProvider = passwordProvider;
    }

    @Override
    public ResetPasswordViewModel create(net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.State initialState) {
        // Constructor order is the State, then the LoginUseCase2 from resetProvider, then the
        // ChangePasswordDependencies from passwordProvider.
        return new ResetPasswordViewModel(initialState, resetProvider.get(), passwordProvider.get());
    }

}
