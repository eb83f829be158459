/*
 * Updates the logged-in agent's driver-license requirement and certification status from a push.
 * The agent ID and the license-required flag must be present. The certification field is optional
 * and maps to a null status when it is absent. After checking that the push targets the current
 * agent, both values go to the repository together in a single update, and the debug log runs only
 * when every step succeeds.
 */
package app.push.handler

import app.agent.session.DriverLicenseStatusLambda
import app.agent.session.LoggedInUserHolder
import app.base.AppLog
import app.event.handler.EventHandler
import net.fenvinex.android.network.lastmile.agent.model.AgentDriverLicenseCertificationStatusDto
import net.fenvinex.lastmile.riderplus.domain.model.DriverLicenseCertificationStatus
import util.ViewUtils
import util.toDriverLicenseStatus

class AgentOrderAccessStatusHandler(
  private val agentOrderAccessStatusChangedUseCase: LoggedInUserHolder
) : EventHandler {

  override fun handle(data: Map<String, String>, sentTime: Long) {
    val pushAgentId = try {
      data.getValue("agentId").toLong()
    } catch (exception: Exception) {
      throw IllegalArgumentException("agentId is null", exception)
    }

    // The key is optional: when it is absent the value is null, and a present value whose lookup
    // throws is rethrown as IllegalArgumentException.
    val clicensse: AgentDriverLicenseCertificationStatusDto? =
      if (data.containsKey(DRIVER_LICENSE_CERTIFICATION)) {
        try {
          ViewUtils.getEnum(data, DRIVER_LICENSE_CERTIFICATION, AgentDriverLicenseCertificationStatusDto::class.java)
        } catch (exception: Exception) {
          throw IllegalArgumentException(exception)
        }
      } else {
        null
      }

    // Unlike the certification, this flag is mandatory, and a null result throws
    // IllegalArgumentException.
    val pushDriverLicenseRequired: Boolean = requireNotNull(
      ViewUtils.getBoolean(data, DRIVER_LICENSE_REQUIRED)
    ) { "driverLicenseRequired is null" }

    // A null certification stays null instead of being mapped.
    val pushDriverLicenseCertificationStatus: DriverLicenseCertificationStatus? =
      clicensse?.let { it.toDriverLicenseStatus() }

    val agentId = agentOrderAccessStatusChangedUseCase.loggedInUserRepository.loggedInUser?.agentId
      ?: throw Exception("LoggedInUser is null")

    // The check runs before the update, so a push for another agent changes nothing.
    if (pushAgentId != agentId) {
      throw Exception("Agent id different. push: $pushAgentId, curr: $${agentId}")
    }

    agentOrderAccessStatusChangedUseCase.loggedInUserRepository.updateLoggedInUser(
      DriverLicenseStatusLambda(
        pushDriverLicenseRequired,
        pushDriverLicenseCertificationStatus
      )
    )

    AppLog.debug(TAG, "data = $data, sentTime = $sentTime")
  }

  companion object AccessHandlerDefaults {
    const val DRIVER_LICENSE_REQUIRED = "driverLicenseRequired"
    const val DRIVER_LICENSE_CERTIFICATION = "agentDriverLicenseCertification"

    private const val TAG = "AgentOrderAccessStatusChanged"
  }
}
