/*
 * Implements the activities view model factory. Each create call passes the given initial state
 * together with the income use case, which it takes from the provider on that call, so the use
 * case's lifetime follows the provider's scope.
 */
package app.activities.income;

import javax.inject.Provider;

import app.statistics.GetAgentIncomeUseCase;
import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.ActivitiesViewModel;

public final class ActivitiesListener implements ActivitiesViewModel.Factory {
    public final Provider<GetAgentIncomeUseCase> provider;

    public ActivitiesListener(Provider<GetAgentIncomeUseCase> provider) {
        this.provider = provider;
    }

    @Override
    public ActivitiesViewModel create(net.fenvinex.lastmile.riderplus.presentation.fragment.activities.State initialState) {
        return new ActivitiesViewModel(initialState, provider.get());
    }
}
