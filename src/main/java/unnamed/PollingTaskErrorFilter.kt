/*
 * Acts as an RxJava Predicate over errors for a PollingManager target. Id 0 logs the failure and
 * returns the manager's startImmediately flag. Id 1 stops the manager and returns true. Other ids
 * throw NullPointerException.
 */
package unnamed

import app.base.AppLog
import app.polling.PollingManager

class PollingTaskErrorFilter<T>(
  val id: Int,
  val target: Any
) : io.reactivex.functions.Predicate<Throwable> {
  override fun test(throwable: Throwable): Boolean = when (id) {
    0 -> {
      
      AppLog.debug("PollingManager", "Failed to complete task", throwable)
      (target as PollingManager).startImmediately
    }
    1 -> {
      
      (target as PollingManager).stop()
      true
    }
    else -> throw NullPointerException()
  }
}
