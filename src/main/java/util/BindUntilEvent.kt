/*
 * Cuts an Rx stream off at a chosen lifecycle event: takeUntil watches a small Observable that
 * emits once the owner reaches that event.
 */
package util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The stream until [owner]'s lifecycle reaches [event]: it then completes, and its upstream is
 * disposed. Subscribe on the main thread (lifecycles accept observers only there).
 */
fun <T> Observable<T>.bindUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): Observable<T> =
    takeUntil(
        Observable.create<Lifecycle.Event> { emitter ->
            val observer = LifecycleEventObserver { _, current ->
                if (current == event) emitter.onNext(current)
            }
            // Added once per subscription. An owner already past the event replays the earlier
            // upward events, so binding to ON_START on a resumed owner ends the stream at once.
            owner.lifecycle.addObserver(observer)
            // Disposal removes the observer, and unsubscribeOn keeps that removal on the main
            // thread.
            emitter.setCancellable { owner.lifecycle.removeObserver(observer) }
        }.unsubscribeOn(AndroidSchedulers.mainThread())
    )
