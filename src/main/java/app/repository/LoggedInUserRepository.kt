package app.repository

import app.channel.EventChannel
import app.channel.LoggedInEvent
import app.channel.LoggedInUserUpdatedEvent
import app.channel.LoggedOutEvent
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser
import net.fenvinex.lastmile.riderplus.domain.model.LogoutCause

class LoggedInUserRepository(
    val dataSource: UserSession,
    val loggedInChannel: EventChannel<LoggedInEvent>,
    private val loggedInUserUpdatedChannel: EventChannel<LoggedInUserUpdatedEvent>,
    private val loggedOutChannel: EventChannel<LoggedOutEvent>
) {

    @Synchronized
    fun logout(cause: LogoutCause): LoggedInUser? =
        dataSource.user
            ?.also {
                dataSource.setUser(null)
                loggedOutChannel.send(LoggedOutEvent(cause))
            }

    @Synchronized
    fun updateLoggedInUser(block: LoggedInUser.() -> LoggedInUser) {
        dataSource.user?.let { prev ->
            block(prev).let { curr ->
                dataSource.setUser(curr)
                loggedInUserUpdatedChannel.send(LoggedInUserUpdatedEvent(prev, curr))
            }
        }
    }

    val loggedInUser
        get() = synchronized(this) { dataSource.user }

}
