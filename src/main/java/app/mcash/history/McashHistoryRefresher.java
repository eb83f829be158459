package app.mcash.history;

import app.analytics.category.CacheInnerAccountScreen;
import app.analytics.log.EventLog2;
import app.ui.click.LoadMoreListener;
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryFragment;

public final class McashHistoryRefresher implements LoadMoreListener {
   public final McashHistoryFragment fragment;

   public McashHistoryRefresher(McashHistoryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onLoadMore() {
      // The scroll event is logged before the agent info request, so it is recorded even if that
      // request fails.
      EventLog2 event = CacheInnerAccountScreen.INSTANCE.createEvent("스크롤");
      event.label = "리스트_더보기";
      event.log();
      McashHistoryFragment.requestAgentInfo(fragment);
   }
}
