package announcement.list.actions;

import app.announcement.usecase.GetAnnouncementPage;
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.AnnouncementListViewModel;
import t1.a.a;

/**
 * Stores the GetAnnouncementPage provider as given; the constructor makes no call on it.
 */
public final class AnnouncementListViewModelFactory implements AnnouncementListViewModel.Factory {
   public final a<GetAnnouncementPage> provider;

   public AnnouncementListViewModelFactory(a<GetAnnouncementPage> provider) {
      this.provider = provider;
   }
}
