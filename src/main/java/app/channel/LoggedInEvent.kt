/*
 * Event carrying the LoggedInUser associated with a login.
 */
package app.channel

import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser

data class LoggedInEvent(val user: LoggedInUser)
