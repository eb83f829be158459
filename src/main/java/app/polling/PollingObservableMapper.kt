/*
 * Serves as PollingManager's repeatWhen handler and defers each repeat-signal stream to a
 * RepeatSignalSupplier built from itself and the completion stream.
 */
package app.polling

import io.reactivex.Observable
import io.reactivex.functions.Function

class PollingObservableMapper(
    val manager: PollingManager
) : Function<Observable<Any>, Observable<Any>> {

    override fun apply(observable: Observable<Any>): Observable<Any> {
        return Observable.defer(RepeatSignalSupplier(this, observable))
    }
}
