package app.rx.errors

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

/**
 * Maps the error of this Maybe through ViewUtils.toDomainError (MaybeErrorMapper answers a
 * Maybe.error); values and completion pass through.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Maybe<T>.mapErrorToDomain(): Maybe<T> =
    onErrorResumeNext(MaybeErrorMapper as Function<Throwable, MaybeSource<out T>>)
