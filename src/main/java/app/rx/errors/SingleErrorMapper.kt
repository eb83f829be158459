package app.rx.errors

import util.ViewUtils

import io.reactivex.Single
import io.reactivex.functions.Function
/**
 * Maps a throwable to an error source that carries the unwrapped throwable.
 */
object SingleErrorMapper : Function<Throwable, Any> {
    /**
     * The result is typed Any, so callers cast it to the source type they expect.
     */
    override fun apply(throwable: Throwable): Any = Single.error<Any>(ViewUtils.toDomainError(throwable))
}
