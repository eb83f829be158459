/*
 * Holds a public property reference to State.sendAuthenticationNumberAsync for naming that field.
 */
package app.feature.password.find

import net.fenvinex.lastmile.riderplus.presentation.fragment.password.find.State

object SendAuthenticationNumberPropertyReference {
    val instance = State::sendAuthenticationNumberAsync
}
