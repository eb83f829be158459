package app.analytics;

import app.analytics.log.ActionLog;
import app.analytics.log.MetaLog;
import app.analytics.log.PageViewLog;

import java.util.List;

public final class Navigator {
    /**
     * Static and not final, so this stays null until assigned; the wildcard type lets callers read
     * listeners but not add them.
     */
    public static List<? extends NavigationListener> listeners;
    public static final Navigator INSTANCE = new Navigator();

    public interface NavigationListener {
        void onEventDispatched(MetaLog event);

        void onPageViewLogCompleted(PageViewLog log);

        void onActionLogCompleted(ActionLog log);

        void onRefresh();

        void onResult(String requestKey, String resultKey);
    }
}
