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
import t1.a.a;

/**
 * Match each field to its provider by its declared type, not by its name; for example,
 * accountProvider holds GetActiveOrdersUseCase and noticeProvider holds AgentStatusUseCase.
 */
public final class DrawerViewModelFactory implements DrawerViewModel.Factory {
   public final a<GetActiveOrdersUseCase> accountProvider;
   public final a<UnreadAnnouncementChecker> bannerProvider;
   public final a<McashSchedulerCheckUseCase> historyProvider;
   public final a<InProgressOrdersUseCase> mcashProvider;
   public final a<AgentStatusUseCase> noticeProvider;
   public final a<GetOperationInfo> orderProvider;
   public final a<RequiredLoggedInUser> profileProvider;
   public final a<SessionInitializer> settlementProvider;

   /**
    * Callers must pass the providers in constructor order: AgentStatusUseCase, GetOperationInfo,
    * RequiredLoggedInUser, SessionInitializer, UnreadAnnouncementChecker, GetActiveOrdersUseCase,
    * InProgressOrdersUseCase, McashSchedulerCheckUseCase.
    */
   public DrawerViewModelFactory(a<AgentStatusUseCase> noticeProvider, a<GetOperationInfo> orderProvider, a<RequiredLoggedInUser> profileProvider, a<SessionInitializer> settlementProvider, a<UnreadAnnouncementChecker> bannerProvider, a<GetActiveOrdersUseCase> accountProvider, a<InProgressOrdersUseCase> mcashProvider, a<McashSchedulerCheckUseCase> historyProvider) {
      this.noticeProvider = noticeProvider;
      this.orderProvider = orderProvider;
      this.profileProvider = profileProvider;
      this.settlementProvider = settlementProvider;
      this.bannerProvider = bannerProvider;
      this.accountProvider = accountProvider;
      this.mcashProvider = mcashProvider;
      this.historyProvider = historyProvider;
   }
}
