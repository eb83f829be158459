/*
 * Implements the in-progress order map view model factory. Each get call pairs the initial state
 * with the logged-in user, taken from the provider on that call.
 */
package app.ui.inprogress.map;

import javax.inject.Provider;

import app.auth.session.RequiredLoggedInUser;
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel;

public final class InprogressOrderMapListener implements InprogressOrderMapViewModel.Factory {
    public final Provider<RequiredLoggedInUser> provider;

    public InprogressOrderMapListener(Provider<RequiredLoggedInUser> provider) {
        this.provider = provider;
    }

    @Override
    public InprogressOrderMapViewModel get(net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State initialState) {
        return new InprogressOrderMapViewModel(initialState, provider.get());
    }
}
