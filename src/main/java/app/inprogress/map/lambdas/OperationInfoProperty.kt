/*
 * Property reference to State.operationInfo, usable as a function that takes a State.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

val operationInfoProperty = State::operationInfo
