/*
 * Exposes a property reference to State's certResult for subscribing to it.
 */
package app.login.agreement

import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.agreement.State

object CertResultProperty {
   val certResultProperty = State::certResult
}
