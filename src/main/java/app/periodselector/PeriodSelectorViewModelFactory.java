/*
 * Builds PeriodSelectorViewModel instances from the initial State alone. It has no injected
 * dependencies and keeps no state.
 */
package app.periodselector;

import net.fenvinex.lastmile.riderplus.presentation.fragment.periodselector.PeriodSelectorViewModel;
import net.fenvinex.lastmile.riderplus.presentation.fragment.periodselector.State;

public final class PeriodSelectorViewModelFactory implements PeriodSelectorViewModel.Factory {

    @Override
    public PeriodSelectorViewModel create(State initialState) {
        return new PeriodSelectorViewModel(initialState);
    }
}
