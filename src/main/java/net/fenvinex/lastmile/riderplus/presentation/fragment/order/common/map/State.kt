/*
 * Immutable MvRx state for the order map screen. Its defaults describe a map that is not yet
 * initialized, not tracking, with bearing 0, no known location, no orders and the agent off duty.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.map

import com.airbnb.mvrx.MvRxState
import app.ordermap.MapOrder
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.presentation.common.model.TrackingStatus

data class State(
  val mapInitialized: Boolean = false,
  val trackingStatus: TrackingStatus = TrackingStatus.NOT_TRACKING,
  val bearingDegree: Double = 0.0,
  val location: DetectedLocation? = null,
  val orders: List<MapOrder> = emptyList(),
  val agentStatus: AgentStatus = AgentStatus.OFF_DUTY
) : MvRxState
