/*
 * Applies an assigning-type push to the logged-in agent. It reads the agent ID and assigning type
 * from the push data, maps the type to its domain value, checks that the push targets the current
 * agent, and then stores the change through the repository. A missing or malformed field, or a
 * mismatched agent, throws before anything is updated, and the debug log runs only on success.
 */
package app.push.handler

import app.agent.session.AgentSessionLambda
import app.agent.session.AgentSessionRepositoryHolder
import app.base.AppLog
import app.event.handler.EventHandler
import net.fenvinex.android.network.lastmile.common.model.AssigningTypeDto
import util.ViewUtils
import util.toAssigningAllowed

class AgentAssigningTypeChangedHandler(
  private val agentAssigningTypeChangedUseCase: AgentSessionRepositoryHolder
) : EventHandler {

  override fun handle(data: Map<String, String>, sentTime: Long) {
    // A missing key or a non-numeric value such as abc is rethrown as IllegalArgumentException,
    // while 42 becomes 42L.
    val pushAgentId = try {
      data.getValue("agentId").toLong()
    } catch (exception: Exception) {
      throw IllegalArgumentException("agentId is null", exception)
    }

    // Reads the enum value stored under the key in the push data
    val assigningTypeDto = requireNotNull(
      ViewUtils.getEnum(data, ASSIGNING_TYPE, AssigningTypeDto::class.java)
    ) { "assigningType is null" }
    val pushAssigningType = assigningTypeDto.toAssigningAllowed()

    val agentId = agentAssigningTypeChangedUseCase.loggedInUserRepository.loggedInUser?.agentId
      ?: throw Exception("LoggedInUser is null")

    // Comparing before the update keeps a push meant for another agent from changing this session.
    if (pushAgentId != agentId) {
      throw Exception("Agent id is different. push: $pushAgentId, current: $agentId")
    }

    agentAssigningTypeChangedUseCase.loggedInUserRepository.updateLoggedInUser(AgentSessionLambda(pushAssigningType))

    AppLog.debug(TAG, "data = $data, sentTime = $sentTime")
  }

  companion object AssigningHandlerDefaults {
    const val ASSIGNING_TYPE = "assigningType"

    private const val TAG = "AgentAssigningTypeChangedHandler"
  }
}
