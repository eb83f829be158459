/*
 * Assembles drawer view models from an initial state and eight use cases, each fetched from its
 * own injected provider when create runs.
 */
package app.drawer;

import app.auth.session.AgentStatusUseCase;
import app.auth.session.GetOperationInfo;
import app.auth.session.RequiredLoggedInUser;
import app.auth.session.SessionInitializer;
import app.announcement.usecase.UnreadAnnouncementChecker;
import app.mcash.McashSchedulerCheckUseCase;
import app.order.usecase.GetActiveOrdersUseCase;
import app.order.usecase.InProgressOrdersUseCase;
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerViewModel;
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State;
import javax.inject.Provider;

public final class DrawerViewModelFactory implements DrawerViewModel.Factory {
   /**
    * The type parameter of each field gives what it supplies; for example accountProvider yields
    * GetActiveOrdersUseCase and noticeProvider yields AgentStatusUseCase.
    */
   public final Provider<GetActiveOrdersUseCase> accountProvider;
   public final Provider<UnreadAnnouncementChecker> bannerProvider;
   public final Provider<McashSchedulerCheckUseCase> historyProvider;
   public final Provider<InProgressOrdersUseCase> mcashProvider;
   public final Provider<AgentStatusUseCase> noticeProvider;
   public final Provider<GetOperationInfo> orderProvider;
   public final Provider<RequiredLoggedInUser> profileProvider;
   public final Provider<SessionInitializer> settlementProvider;

   /**
    * Parameters arrive in the same order create later passes the resolved instances to
    * DrawerViewModel, which differs from the field declaration order above.
    */
   public DrawerViewModelFactory(Provider<AgentStatusUseCase> noticeProvider, Provider<GetOperationInfo> orderProvider, Provider<RequiredLoggedInUser> profileProvider, Provider<SessionInitializer> settlementProvider, Provider<UnreadAnnouncementChecker> bannerProvider, Provider<GetActiveOrdersUseCase> accountProvider, Provider<InProgressOrdersUseCase> mcashProvider, Provider<McashSchedulerCheckUseCase> historyProvider) {
      this.noticeProvider = noticeProvider;
      this.orderProvider = orderProvider;
      this.profileProvider = profileProvider;
      this.settlementProvider = settlementProvider;
      this.bannerProvider = bannerProvider;
      this.accountProvider = accountProvider;
      this.mcashProvider = mcashProvider;
      this.historyProvider = historyProvider;
   }
   @Override
   public DrawerViewModel create(State initialState) {
      // Each create makes eight get() calls, from noticeProvider through historyProvider, so every
      // drawer view model receives the instances the providers return at that call.
      return new DrawerViewModel(initialState, noticeProvider.get(), orderProvider.get(), profileProvider.get(), settlementProvider.get(), bannerProvider.get(), accountProvider.get(), mcashProvider.get(), historyProvider.get());
   }
}
