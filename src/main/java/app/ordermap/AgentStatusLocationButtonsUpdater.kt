/*
 * Sets the visibility of the bearing button, the location-tracking button and the
 * location-not-found card from the agent status and the detected location. Off duty hides all
 * three. Otherwise the bearing button shows, and a non-null location shows the tracking button
 * while a null location shows the card instead.
 */
package app.ordermap

import android.view.View
import app.di.ResourceIds
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation

class AgentStatusLocationButtonsUpdater(
  private val owner: OrderMapFragment
) : (AgentStatus, DetectedLocation?) -> Unit {
  override fun invoke(agentStatus: AgentStatus, location: DetectedLocation?) {
    (owner.findCachedViewById(ResourceIds.bearingButton) as MaterialButton)
      .visibility = when (agentStatus) {
      AgentStatus.OFF_DUTY -> View.GONE
      else -> View.VISIBLE
    }

    (owner.findCachedViewById(ResourceIds.locationTrackButton) as MaterialButton)
      .visibility = when (agentStatus) {
      AgentStatus.OFF_DUTY -> View.GONE
      else -> when (location) {
        is DetectedLocation -> View.VISIBLE
        else -> View.GONE
      }
    }

    (owner.findCachedViewById(ResourceIds.locationNotFoundIndicator) as MaterialCardView)
      .visibility = when (agentStatus) {
      // While the agent is on duty, the card is always the inverse of the tracking button.
      AgentStatus.OFF_DUTY -> View.GONE
      else -> when (location) {
        is DetectedLocation -> View.GONE
        else -> View.VISIBLE
      }
    }
  }
}
