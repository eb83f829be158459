/*
 * Writes every analytics callback to the app log under the Analytics tag. This gives a readable
 * trace of user changes, page views, meta logs and events without sending them anywhere.
 */
package app.media.analytics

import app.analytics.Navigator
import app.analytics.log.EventLog2
import app.analytics.log.MetaLog2
import app.analytics.log.PageViewLog2
import app.base.AppLog

class LogAnalyticsTracker : Navigator.NavigationListener {

    override fun onRefresh() {
        AppLog.info(TAG, "clearUserData")
    }

    override fun onResult(userId: String, username: String) {
        AppLog.info(TAG, "setUserData(userId=$userId, username=$username)")
    }

    /**
     * The content of the log line comes from the log object's toString.
     */
    override fun onNoticeOpened(log: PageViewLog2) {
        "pageView = $log".let { AppLog.info(TAG, it) }
    }

    override fun onEventDispatched(log: MetaLog2) {
        "meta = $log".let { AppLog.info(TAG, it) }
    }

    override fun onAction(log: EventLog2) {
        "event = $log".let { AppLog.info(TAG, it) }
    }

    companion object {
        private const val TAG = "Analytics"
    }
}
