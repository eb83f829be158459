/*
 * Holds a property reference to State.sendAuthenticationNumberAsync, visible only within the
 * module.
 */
package app.feature.password.find

import net.fenvinex.lastmile.riderplus.presentation.fragment.password.find.State

internal object SendAuthenticationNumberProperty {
    val instance = State::sendAuthenticationNumberAsync
}
