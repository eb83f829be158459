/*
 * Wraps the Firebase instance-id task in an RxJava Single that emits the push token. Each of the
 * three task outcomes has its own listener holding the emitter. Every listener checks for disposal
 * first, so a subscriber that has gone away receives nothing.
 */
package app.device.registration

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

object TokenFetcher : SingleOnSubscribe<String> {

  override fun subscribe(emitter: SingleEmitter<String>) {
    // Skips starting the Firebase request when the subscriber has already disposed.
    if (emitter.isDisposed) {
      return
    }

    FirebaseInstanceId.getInstance()
        .instanceId
        .addOnSuccessListener(TokenSuccessListener(emitter))
        .addOnCanceledListener(TokenCancelListener(emitter))
        .addOnFailureListener(TokenFailureListener(emitter))
  }

  class TokenSuccessListener(
    private val emitter: SingleEmitter<String>
  ) : OnSuccessListener<InstanceIdResult> {
    override fun onSuccess(result: InstanceIdResult) {
      if (!emitter.isDisposed) {
        emitter.onSuccess(result.token)
      }
    }
  }

  class TokenCancelListener(
    private val emitter: SingleEmitter<String>
  ) : OnCanceledListener {
    override fun onCanceled() {
      if (emitter.isDisposed) {
        return
      }

      val throwable = IllegalStateException("request cancelled")
      // tryOnError returns false when the emitter can no longer deliver, so the error goes to the
      // global RxJava handler instead of being lost.
      if (emitter.tryOnError(throwable).not()) {
        io.reactivex.plugins.RxJavaPlugins.onError(throwable)
      }
    }
  }

  class TokenFailureListener(
    private val emitter: SingleEmitter<String>
  ) : OnFailureListener {
    override fun onFailure(exception: Exception) {
      if (emitter.isDisposed) {
        return
      }

      if (emitter.tryOnError(exception).not()) {
        io.reactivex.plugins.RxJavaPlugins.onError(exception)
      }
    }
  }
}
