/*
 * Handles the list's load-more signal by logging a scroll analytics event, then asking the
 * fragment's announcement view model for the next page.
 */
package announcement.list.actions;

import app.analytics.category.NoticeListScreen;
import app.analytics.log.EventLog2;
import app.ui.click.LoadMoreAdapter.LoadMoreListener;
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.AnnouncementListFragment;
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.AnnouncementListViewModel;

public final class AnnouncementListRefresher implements LoadMoreListener {
   public final AnnouncementListFragment fragment;

   public AnnouncementListRefresher(AnnouncementListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onLoadMore() {
      EventLog2.EventLogBuilder event = NoticeListScreen.INSTANCE.createEvent("스크롤");
      event.setLabel("리스트_더보기");
      event.show();
      // The view model is read through the fragment at call time; if it is null, throw null raises
      // a NullPointerException after the event has already been sent.
      AnnouncementListViewModel viewModel = AnnouncementListFragment.viewModelOf(fragment);
      if(viewModel == null) {
         throw null;
      } else {
         viewModel.loadMore();
      }
   }
}
