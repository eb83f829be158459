package app.mcash.adjustment;

import app.mcash.McashSchedulerQuery;
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.list.McashAdjustmentListViewModel;
import t1.a.a;

/**
 * Stores the McashSchedulerQuery provider as given; the constructor makes no call on it.
 */
public final class McashAdjustmentListViewModelFactory implements McashAdjustmentListViewModel.Factory {
   public final a<McashSchedulerQuery> provider;

   public McashAdjustmentListViewModelFactory(a<McashSchedulerQuery> provider) {
      this.provider = provider;
   }
}
