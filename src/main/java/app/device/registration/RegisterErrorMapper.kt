/*
 * Maps a failed registration to a work result. Errors caused by the network ask WorkManager to
 * retry later, and any other error fails the work for good.
 */
package app.device.registration

import androidx.work.ListenableWorker
import app.base.AppLog
import app.network.client.ApiException
import io.reactivex.functions.Function
import net.fenvinex.lastmile.riderplus.data.DeviceRegistrationWorker
import util.ViewUtils

class RegisterErrorMapper(
  private val worker: DeviceRegistrationWorker
) : Function<Throwable, ListenableWorker.Result> {

  override fun apply(throwable: Throwable): ListenableWorker.Result {
    // Either check alone leads to a retry: an ApiException of kind NETWORK, or any throwable that
    // the shared network-error test accepts.
    return if ((throwable is ApiException && throwable.kind == ApiException.ErrorKind.NETWORK) ||
        ViewUtils.isNetworkError(throwable)) {
      AppLog.warn(
          "DeviceRegistrationWorker",
          "work(${worker.id}) failed caused by network issue. Retry later"
      )
      ListenableWorker.Result.retry()
    } else {
      AppLog.debug(
          "DeviceRegistrationWorker",
          "work(${worker.id}) failed with exception",
          throwable
      )
      ListenableWorker.Result.failure()
    }
  }
}
