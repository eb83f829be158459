package app.rx.errors

import q1.e.a.d.h0.h

import s1.b.v.f

/**
 * Maps a throwable to an error source that carries the unwrapped throwable.
 */
object SingleErrorMapper : f<Throwable, Any> {
    /**
     * The result is typed Any, so callers cast it to the source type they expect.
     */
    override fun apply(throwable: Throwable): Any {
        val error = h.z3(throwable)
        s1.b.w.b.b.a(error, "error is null")
        return s1.b.w.e.a.f(error)
    }
}
