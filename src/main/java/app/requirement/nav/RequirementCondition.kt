package app.requirement.nav

import p1.v.y.c.b

/**
 * Wraps a lambda so the condition is decided by the caller.
 */
class RequirementCondition(private val action: () -> Boolean) : b {

  /**
   * Runs the lambda on every call; no result is cached.
   */
  override fun a(): Boolean {
    return action()
  }
}
