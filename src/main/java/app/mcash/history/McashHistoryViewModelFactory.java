/*
 * Creates mcash history view models from an initial state, the current-agent use case and the
 * entry query, both resolved from providers on each create.
 */
package app.mcash.history;

import app.auth.session.GetCurrentAgent;
import app.mcash.McashEntryQuery;
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryViewModel;
import javax.inject.Provider;

public final class McashHistoryViewModelFactory implements McashHistoryViewModel.Factory {
   public final Provider<McashEntryQuery> historyProvider;
   public final Provider<GetCurrentAgent> provider;

   public McashHistoryViewModelFactory(Provider<GetCurrentAgent> provider, Provider<McashEntryQuery> historyProvider) {
      // The agent provider comes first here and is passed first to McashHistoryViewModel, ahead of
      // the entry query.
      this.provider = provider;
      this.historyProvider = historyProvider;
   }

   @Override
   public McashHistoryViewModel create(net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.State initialState) {
      return new McashHistoryViewModel(initialState, provider.get(), historyProvider.get());
   }
}
