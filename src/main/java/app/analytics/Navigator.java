/*
 * Holds one static list of navigation listeners shared by every caller, plus a singleton. The list
 * is copy-on-write, so a loop over it sees a snapshot even while listeners are added or removed.
 */
package app.analytics;

import app.analytics.log.EventLog2;
import app.analytics.log.MetaLog2;
import app.analytics.log.PageViewLog2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Navigator {
    /**
     * The trackers every log goes to, registered at app start (AnalyticsConfig.initialize).
     */
    public static final List<NavigationListener> collectors = new CopyOnWriteArrayList<>();
    public static final Navigator INSTANCE = new Navigator();

    /**
     * These are the callbacks a listener receives, one for each kind of log or signal that is
     * passed on.
     */
    public interface NavigationListener {
        void onEventDispatched(MetaLog2 event);

        void onNoticeOpened(PageViewLog2 log);

        void onAction(EventLog2 log);

        void onRefresh();

        void onResult(String requestKey, String resultKey);
    }
}
