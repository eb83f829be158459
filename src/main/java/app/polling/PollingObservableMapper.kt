package app.polling

import s1.b.i
import s1.b.v.f
import s1.b.w.e.d.j

/**
 * Keeps the manager so each RepeatSignalSupplier can reach it.
 */
class PollingObservableMapper(
    val manager: PollingManager
) : f<i<Any>, i<Any>> {

    /**
     * Every apply() call builds a new RepeatSignalSupplier around the given stream.
     */
    override fun apply(observable: i<Any>): i<Any> {
        return j(RepeatSignalSupplier(this, observable))
    }
}
