/*
 * Exposes the State.location property reference through a singleton object.
 */
package app.ordermap

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.map.State

object LocationPropertyRef {
  val locationProperty = State::location
}
