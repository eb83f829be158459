/*
 * Shows the bearing and location-tracking buttons of the owning map fragment for any agent status
 * except OFF_DUTY, which hides both.
 */
package app.ordermap

import android.view.View
import app.di.ResourceIds
import com.google.android.material.button.MaterialButton
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus

class AgentStatusButtonsUpdater(
  private val owner: OrderMapFragment
) : (AgentStatus) -> Unit {
  /**
   * Each view is fetched from the owner's view cache and cast to MaterialButton.
   */
  override fun invoke(agentStatus: AgentStatus) {
    (owner.findCachedViewById(ResourceIds.bearingButton) as MaterialButton)
      .visibility = when (agentStatus) {
      AgentStatus.OFF_DUTY -> View.GONE
      else -> View.VISIBLE
    }

    (owner.findCachedViewById(ResourceIds.locationTrackButton) as MaterialButton)
      .visibility = when (agentStatus) {
      AgentStatus.OFF_DUTY -> View.GONE
      else -> View.VISIBLE
    }
  }
}
