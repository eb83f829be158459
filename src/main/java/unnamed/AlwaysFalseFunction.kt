/*
 * Provides two shared no-argument functions that both return false; constructing one with any
 * other id makes invoke throw NullPointerException.
 */
package unnamed

class AlwaysFalseFunction(val id:Int) : Function0<Boolean> {
  override fun invoke() : Boolean = when (id) {
    0 -> false
    1 -> false
    else -> throw NullPointerException()
  }

  companion object {
    val FALSE_ZERO:Function0<Boolean> = AlwaysFalseFunction(0)
    val FALSE_ONE:Function0<Boolean> = AlwaysFalseFunction(1)
  }
}
