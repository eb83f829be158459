package app.rx.errors

import q1.e.a.d.h0.h

import s1.b.n
import s1.b.v.f

/**
 * Maps a throwable to an error source that carries the unwrapped throwable.
 */
object SingleJustMapper : f<Throwable, Any> {
    /**
     * The result is typed Any, so callers cast it to the source type they expect.
     */
    override fun apply(throwable: Throwable): Any = n.d<Any>(h.z3(throwable))
}
