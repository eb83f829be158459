/*
 * Lets countdown values through only while the remaining seconds are above zero.
 */
package app.password.reset

import io.reactivex.functions.Predicate

internal object PositiveTimeFilter : Predicate<Long> {
  override fun test(it: Long): Boolean =
      it > 0L
}
