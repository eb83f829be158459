/*
 * Builds announcement list view models from a caller-supplied initial state and a page-loading use
 * case drawn from the injected provider.
 */
package announcement.list.actions;

import app.announcement.usecase.GetAnnouncementPage;
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.AnnouncementListViewModel;
import javax.inject.Provider;

public final class AnnouncementListViewModelFactory implements AnnouncementListViewModel.Factory {
   public final Provider<GetAnnouncementPage> provider;

   public AnnouncementListViewModelFactory(Provider<GetAnnouncementPage> provider) {
      this.provider = provider;
   }

   @Override
   public AnnouncementListViewModel create(net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.State initialState) {
      // A fresh get() runs on every create call, so each view model receives whatever instance the
      // provider returns then.
      return new AnnouncementListViewModel(initialState, provider.get());
   }
}
