package app.mcash.history;

import app.analytics.category.CacheInnerAccountScreen;
import app.analytics.log.EventLog2.EventLogBuilder;
import app.ui.click.LoadMoreAdapter.LoadMoreListener;
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryFragment;

public final class McashHistoryRefresher implements LoadMoreListener {
   public final McashHistoryFragment fragment;

   public McashHistoryRefresher(McashHistoryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onLoadMore() {
      // The scroll event is logged before the next page is requested, so it is recorded even if
      // that request fails.
      EventLogBuilder event = CacheInnerAccountScreen.INSTANCE.createEvent("스크롤");
      event.setLabel("리스트_더보기");
      event.show();
      fragment.getViewModel().enqueue(new LoadMoreEntriesAction(fragment.getViewModel()));
   }
}
