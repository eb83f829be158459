/*
 * Holds the unbound State::operationInfo reference for reading from a State.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

object OperationInfoProperty2 {
    val reference = State::operationInfo
}
