/*
 * Turns the TMapTapi key check's callbacks into the outcome of an AsyncSubject that a waiter
 * subscribes to.
 */
package app.navigation.apps

import com.skt.Tmap.TMapTapi
import io.reactivex.subjects.AsyncSubject

/**
 * The T map app-key check's listener (named as the decompiler left it; it is no exception): an
 * accepted key hands the API object to the waiting subject, a refused key fails it with the reason.
 */
class MinVersionException(
    private val subject: AsyncSubject<TMapTapi>,
    private val launcher: TMapTapi
) : TMapTapi.AuthListener {
    override fun onSuccess() {
        // AsyncSubject emits only its last value, and only on completion, so onNext without
        // onComplete would deliver nothing.
        subject.onNext(launcher)
        subject.onComplete()
    }

    override fun onFailure(reason: String) {
        subject.onError(IllegalStateException(reason))
    }
}
