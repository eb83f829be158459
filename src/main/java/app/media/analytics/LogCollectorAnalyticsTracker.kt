/*
 * Relays analytics callbacks to a shared log collector held by CollectorHolder. The constructor
 * initializes that collector for the production server environment before any callback can run on
 * this instance. User changes then edit the collector's environment, and each log is copied into
 * the collector's own model and handed to a logger that wraps it.
 */
package app.media.analytics

import android.app.Application
import app.analytics.Navigator
import app.analytics.log.EventLog2
import app.analytics.log.MetaLog2
import app.analytics.log.PageViewLog2
import app.config.CollectorHolder
import app.config.ServerEnvironment
import app.log.EventLogger
import app.log.MetaLogger
import app.log.PageViewHandler
import net.fenvinex.android.logcollector.internal.model.EventLog
import net.fenvinex.android.logcollector.internal.model.MetaLog
import net.fenvinex.android.logcollector.internal.model.PageViewLog
import okhttp3.OkHttpClient

class LogCollectorAnalyticsTracker(
    application: Application,
    okHttpClient: OkHttpClient
) : Navigator.NavigationListener {

    init {
        // Sets up the shared log collector; it may only be initialized once
        CollectorHolder.init(
            application,
            okHttpClient,
            ServerEnvironment.PROD,
            "RiderPlus",
            "RiderPlus",
            "com.example.courier",
            "Mobile",
            100,
            1000
        )
    }

    override fun onRefresh() {
        CollectorHolder.collector.apply {
            // Signing out clears both identifiers that onResult sets.
            environment.userId = null
            environment.customId = null
        }
    }

    override fun onResult(userId: String, username: String) {
        CollectorHolder.collector.apply {
            environment.userId = userId
            // customId holds the username, not a second id.
            environment.customId = username
        }
    }

    override fun onNoticeOpened(log: PageViewLog2) {
        // A new handler is wrapped around the shared collector for every log and invoked at once.
        // The fields are passed by position, so their order must match the PageViewLog
        // constructor.
        PageViewHandler(CollectorHolder.collector)(PageViewLog(
            log.title,
            log.location,
            log.page,
            log.ref,
            log.custom,
        ))
    }

    override fun onEventDispatched(log: MetaLog2) {
        MetaLogger(CollectorHolder.collector)(MetaLog(
            log.type,
            log.content
        ))
    }

    override fun onAction(log: EventLog2) {
        EventLogger(CollectorHolder.collector)(EventLog(
            log.eventCategory,
            log.eventAction,
            log.eventLabel,
            log.eventValue,
            log.pageTitle,
            log.custom,
        ))
    }
}
