/*
 * Returns the FCM token from FcmTokenSource as the String result of fetchVersion, passed through
 * handleAsyncResult.
 */
package app.sysavio

import app.device.registration.FcmTokenSource
import app.repository.VersionApi
import io.reactivex.Single
import util.handleAsyncResult

class PushTokenSource(
    private val source: FcmTokenSource
) : VersionApi {

    override fun fetchVersion(): Single<String> {
        return source.getToken()
            .handleAsyncResult()
    }
}
