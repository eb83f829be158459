/*
 * Forwards each PageViewLog2 to every collector in Navigator.collectors by calling onNoticeOpened
 * on it.
 */
package app.analytics

import app.analytics.Navigator.collectors

import app.analytics.log.PageViewLog2

object PageViewLogDispatcher : (PageViewLog2) -> Unit {
    override fun invoke(log: PageViewLog2) {
        collectors.forEach { it.onNoticeOpened(log) }
    }
}
