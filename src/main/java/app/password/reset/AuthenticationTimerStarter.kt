/*
 * Runs the countdown shown as the suffix of the authentication-number input. An Rx interval ticks
 * once a second on the main thread, and RemainingTimeMapper turns each tick into the seconds left.
 * PositiveTimeFilter ends the stream at zero, and RemainingTimeFormatter writes each value as
 * m:ss.
 */
package app.password.reset

import app.di.ResourceIds
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.ResetPasswordFragment
import net.fenvinex.lastmile.riderplus.widget.SuffixClearEditText
import java.util.Date
import java.util.concurrent.TimeUnit

internal class AuthenticationTimerStarter(
    private val fragment: ResetPasswordFragment
) : (Date) -> Unit {
  override fun invoke(expireAt: Date) {
    // Disposes any earlier countdown first, so that two timers never write to the same field.
    fragment.disposable?.dispose()

    // An expiry that has already passed shows 0:00 at once and subscribes nothing.
    if (Date().before(expireAt)) {
      fragment.disposable = Observable
          .interval(0L, 1000L, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .map(RemainingTimeMapper(
              fragment = fragment,
              expireAt = expireAt
          ))
          .takeWhile(PositiveTimeFilter)
          .subscribeBy(
              onNext = RemainingTimeFormatter(fragment),
              onError = ExpiredTimeErrorHandler(fragment)
          )
    } else {
      (fragment.findCachedViewById(ResourceIds.authenticationNumberInput) as SuffixClearEditText)
          .setSuffix("0:00")
      fragment.disposable?.dispose()
    }
  }
}
