package app.mcash.history;

import app.auth.session.GetCurrentAgent;
import app.mcash.McashEntryQuery;
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryViewModel;
import t1.a.a;

/**
 * historyProvider holds the McashEntryQuery provider, and provider holds GetCurrentAgent.
 */
public final class McashHistoryViewModelFactory implements McashHistoryViewModel.Factory {
   public final a<McashEntryQuery> historyProvider;
   public final a<GetCurrentAgent> provider;

   /**
    * Arguments go in order GetCurrentAgent, then McashEntryQuery.
    */
   public McashHistoryViewModelFactory(a<GetCurrentAgent> provider, a<McashEntryQuery> historyProvider) {
      this.provider = provider;
      this.historyProvider = historyProvider;
   }
}
