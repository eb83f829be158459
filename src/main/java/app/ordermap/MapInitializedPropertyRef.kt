/*
 * Exposes the State.mapInitialized property reference through a singleton object.
 */
package app.ordermap

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.map.State

object MapInitializedPropertyRef {
  val mapInitializedProperty = State::mapInitialized
}
