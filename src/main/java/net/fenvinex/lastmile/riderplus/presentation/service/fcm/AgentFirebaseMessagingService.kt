/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. onMessageReceived hands each
 * message to processMessage, which chooses a send time and passes the data map to the EventHandler
 * registered under its "event" value. Any throwable is caught and logged together with the message
 * data instead of propagating. A refreshed token leads to a token update through the use case's
 * worker queue, but only while a user is logged in.
 */
package net.fenvinex.lastmile.riderplus.presentation.service.fcm

import app.auth.session.LogoutUseCase
import app.base.AppLog
import app.event.handler.EventHandler
import app.repository.TokenUpdater
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import dagger.android.AndroidInjection

class AgentFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var fcmEventHandler: Map<String, @JvmSuppressWildcards EventHandler>

    @Inject
    lateinit var deviceRegistrationUseCase: LogoutUseCase

    companion object {
        private const val TAG = "AgentFirebaseMessagingService"

        /**
         * Joins the data entries as key=value pairs; a handled message is logged at warn level,
         * and a failure is logged at debug level and also reported through AppLog.exception.
         */
        private fun logRemoteMessage(service: AgentFirebaseMessagingService, remoteMessage: RemoteMessage, message: String, throwable: Throwable? = null) {
            service.run {
                fun RemoteMessage.print(): String =
                    "RemoteMessage(${data.entries.joinToString(", ") { (key, value) -> "$key=$value" }})"

                if (throwable == null) {
                    AppLog.warn(TAG, "$message\n${remoteMessage.print()}")
                } else {
                    AppLog.debug(TAG, "$message\n${remoteMessage.print()}", throwable)
                    AppLog.exception(throwable)
                }
            }
        }
    }

    override fun onCreate() {
        // Injection runs first so the lateinit fields are set before the base class or any
        // callback can use them.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        with(remoteMessage) {
            val messageId = messageId
            val sentTime = sentTime

            try {
                processMessage(this)
                logRemoteMessage(
                    this@AgentFirebaseMessagingService,
                    remoteMessage,
                    "message handled"
                )
            } catch (t: Throwable) {
                logRemoteMessage(
                    this@AgentFirebaseMessagingService,
                    remoteMessage,
                    "unhandled exception",
                    t
                )
            }
        }
    }

    override fun onNewToken(token: String) {
        AppLog.info(TAG, "Token refreshed -> $token")
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
        // Nothing is queued for an empty token or when no user is logged in; the update sends the
        // stored user's id and token, not the token passed in.
        if (token.isNotEmpty()) {
            val user = deviceRegistrationUseCase.loggedInUserRepository.loggedInUser
            user?.let { loggedInUser ->
                deviceRegistrationUseCase.deviceRegistrationWorkerQueue.updateToken(
                    loggedInUser.userId,
                    loggedInUser.token,
                    TokenUpdater.Action.ADD
                )
            }
        }
    }

    /**
     * Uses "sentAt" as the send time when it parses, otherwise the message's own send time,
     * and passes the data to the handler registered for its event name.
     */
    private fun processMessage(remoteMessage: RemoteMessage) {
        // A missing or blank "sentAt", a null parse result or a ParseException all fall back to
        // the message's own sentTime; both values are epoch milliseconds.
        val sentTime = remoteMessage.data["sentAt"]
            ?.takeIf(String::isNotBlank)
            ?.let { sentAt ->
                try {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US)
                        .parse(sentAt)
                        ?.time
                } catch (e: ParseException) {
                    AppLog.debug(TAG, "failed to parse sentTime", e)
                    null
                }
            }
            ?: remoteMessage.sentTime
        val data = remoteMessage.data
        // A missing "event" key, or a name with no registered handler, throws
        // IllegalArgumentException, which onMessageReceived catches and logs as unhandled.
        val eventName = requireNotNull(data["event"]) { "Event type is null" }
        val eventHandler = requireNotNull(fcmEventHandler[eventName]) { "unknown event name" }

        eventHandler.handle(data, sentTime)
    }

}
