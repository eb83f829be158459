/*
 * Event pairing the previous and current LoggedInUser values of an update.
 */
package app.channel

import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser

data class LoggedInUserUpdatedEvent(val prev: LoggedInUser, val curr: LoggedInUser)
