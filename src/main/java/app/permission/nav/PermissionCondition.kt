package app.permission.nav

import p1.v.y.c.b

/**
 * Wraps a lambda so the condition is decided by the caller.
 */
class PermissionCondition(private val action: () -> Boolean) : b {

  /**
   * Runs the lambda on every call; no result is cached.
   */
  override fun a(): Boolean {
    return action()
  }
}
