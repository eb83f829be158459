/*
 * Stores an injected McashSchedulerQuery provider for the adjustment list view model factory,
 * without resolving it.
 */
package app.mcash.adjustment;

import app.mcash.McashSchedulerQuery;
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.list.McashAdjustmentListViewModel;
import javax.inject.Provider;

public final class McashAdjustmentListViewModelFactory implements McashAdjustmentListViewModel.Factory {
   public final Provider<McashSchedulerQuery> provider;

   public McashAdjustmentListViewModelFactory(Provider<McashSchedulerQuery> provider) {
      // Nothing here calls get(), so no query instance is created at construction.
      this.provider = provider;
   }
}
