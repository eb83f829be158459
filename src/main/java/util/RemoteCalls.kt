package util

import io.reactivex.Completable
import io.reactivex.Single

/*
 * The repositories' ends of chain: each maps a failed remote call's error through
 * ViewUtils.toDomainError (NetworkException / RemoteException2), and passes values through.
 * toRxCall, toV2Completable, handleRemoteCall, handleAsyncResult and ViewUtils.toRemoteCall are
 * the same mapping under the names their callers use.
 */

fun <T> Single<T>.toRxCall(): Single<T> =
    onErrorResumeNext { t: Throwable -> Single.error(ViewUtils.toDomainError(t)) }

fun Completable.toRxCall(): Completable = ViewUtils.toRemoteCall(this)

fun Completable.toV2Completable(): Completable = ViewUtils.toRemoteCall(this)

fun Completable.handleRemoteCall(): Completable = ViewUtils.toRemoteCall(this)

fun <T> Single<T>.handleAsyncResult(): Single<T> = toRxCall()
