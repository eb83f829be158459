/*
 * Reads the HTTP Date header from Retrofit responses and passes the parsed time to a RemoteClock.
 * Parsing uses a fixed GMT pattern with a US locale, so day and month names parse whatever the
 * device locale is. Any failure, including a missing header, is logged and never thrown.
 */
package app.network.auth

import app.base.AppLog
import app.network.client.RemoteClock
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ServerDateSupport {

    internal class ServerDateSeeder(val callback: RemoteClock, private val verbose: Boolean) {

        companion object {
            private const val RESPONSE_HEADER_NAME_KEY = "date"
        }

        private val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).also {
            it.timeZone = TimeZone.getTimeZone("GMT")
        }

        fun seed(res: Response<*>) {
            try {
                val headers = res.raw().headers.toMultimap()
                // OkHttp's toMultimap gives lowercase header names, so the key "date" matches, and
                // a missing header throws into the catch block.
                val dateStr = requireNotNull(headers[RESPONSE_HEADER_NAME_KEY]).first()
                // SimpleDateFormat is not thread-safe
                val serverDate: Date = synchronized(dateFormat) {
                    dateFormat.parse(dateStr)
                }
                callback.updateRemoteTime(serverDate)
            } catch (e: Exception) {
                if (this.verbose) {
                    AppLog.debug("TimeDiffSeeder", "Failed to instantiate date str.", e)
                } else {
                    AppLog.error("TimeDiffSeeder", "Failed to instantiate date str. ${e.message}")
                }
            }
        }
    }
}
