/*
 * Event recording the LogoutCause given for a logout.
 */
package app.channel

import net.fenvinex.lastmile.riderplus.domain.model.LogoutCause

data class LoggedOutEvent(val cause: LogoutCause)
