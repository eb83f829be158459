package app.periodselector;

import net.fenvinex.lastmile.riderplus.presentation.fragment.periodselector.PeriodSelectorViewModel;

/**
 * Has no fields or constructor parameters, so the implicit default constructor is used.
 */
public final class PeriodSelectorViewModelFactory implements PeriodSelectorViewModel.Factory {

}
