/*
 * Builds Retrofit call adapters that take the adapter ClientConfig produces for a return type and,
 * when that type is an RxJava Completable, Single, Maybe, Observable or Flowable, wrap it so any
 * error the stream emits is first passed through transformThrowable. The get method picks the
 * wrapper by raw type, which getRawType derives from the reflected return type. Each wrapper is an
 * inner class, so it calls transformThrowable on its owning factory, and a subclass override of
 * that method applies to every wrapped stream.
 */
package app.network.client

import app.net.core.ClientConfig
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

open class RxCallAdapterFactory @JvmOverloads constructor(
    responseHandler: ((Response<*>) -> Unit)? = null
) : CallAdapter.Factory() {

    /**
     * Built once per factory from the optional response handler; get takes its base adapter from
     * this config for every lookup.
     */
    private val config = ClientConfig(responseHandler = responseHandler)

    override fun get(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {

        val rawType = getRawType(type)

        // This adapter is the base; for any raw type other than the five Rx types below, it is
        // returned unchanged.
        var callAdapter = config.get(type, annotations, retrofit)

        // Matching is by exact class, so Single<User> reaches the Single branch through its raw
        // type Single, while a subclass of Single falls through unwrapped.
        when (rawType) {
            Completable::class.java -> callAdapter =
                CompletableCallAdapter<Any>(retrofit, callAdapter as CallAdapter<Any, Completable>)
            Single::class.java -> callAdapter =
                SingleCallAdapter<Any>(retrofit, callAdapter as CallAdapter<Any, Single<*>>)
            Maybe::class.java -> callAdapter =
                MaybeCallAdapter<Any>(retrofit, callAdapter as CallAdapter<Any, Maybe<*>>)
            Observable::class.java -> callAdapter =
                ObservableCallAdapter<Any>(retrofit, callAdapter as CallAdapter<Any, Observable<*>>)
            Flowable::class.java -> callAdapter =
                FlowableCallAdapter<Any>(retrofit, callAdapter as CallAdapter<Any, Flowable<*>>)
        }
        return callAdapter
    }

    // maps HTTP and I/O failures to ApiException, leaving ApiException as is
    open fun transformThrowable(throwable: Throwable): Throwable {
        val exception: Throwable
        // Checks run in order, so an ApiException that was already produced is passed on as is
        // rather than wrapped again as UNEXPECTED.
        exception = if (throwable is ApiException) {
            throwable
        } else if (throwable is HttpException) {
            // An HttpException can carry no response; that case falls to the UNEXPECTED branch
            // below, with the original exception as cause.
            val response = throwable.response()
            if (response != null) {
                val message = response.raw().message
                val url = response.raw().request.url.toString()
                val code = response.code()
                val body = response.errorBody()
                val errorBody = if (body != null) {
                    val mediaTypeSource = body.contentType()
                    val mediaType = if (mediaTypeSource != null) {
                        ApiException.MediaType(
                            raw = mediaTypeSource.toString(),
                            type = mediaTypeSource.type,
                            subType = mediaTypeSource.subtype,
                            charset = mediaTypeSource.charset()?.name()
                        )
                    } else {
                        null
                    }
                    // string() reads the whole error body, so the body is consumed here and the
                    // ApiException holds its text.
                    ApiException.ErrorResponseBody(
                        mediaType = mediaType,
                        content = body.string(),
                    )
                } else {
                    null
                }
                ApiException(
                    kind = ApiException.ErrorKind.HTTP,
                    message = message,
                    code = code,
                    url = url,
                    errorBody = errorBody
                )

            } else {
                ApiException(
                    kind = ApiException.ErrorKind.UNEXPECTED,
                    message = throwable.message,
                    cause = throwable,
                )
            }
        } else if (throwable is IOException) {
            // I/O failures such as a dropped connection become NETWORK; anything not matched above
            // becomes UNEXPECTED with the original as cause.
            ApiException(
                kind = ApiException.ErrorKind.NETWORK,
                message = throwable.message,
                cause = throwable
            )
        } else {
            ApiException(
                kind = ApiException.ErrorKind.UNEXPECTED,
                message = throwable.message,
                cause = throwable
            )
        }
        return exception
    }

    /**
     * Base for the five Rx wrappers: it keeps the inner adapter and reports that adapter's
     * response type, so Retrofit converts bodies exactly as it would without the wrapper.
     */
    abstract inner class WrappedCallAdapter<T, R>(
        retrofit: Retrofit,
        protected val wrapped: CallAdapter<T, R>
    ) : CallAdapter<T, R> {
        /**
         * Exposes the owning factory as a plain Java field.
         */
        @JvmField
        val factory: RxCallAdapterFactory = this@RxCallAdapterFactory

        override fun responseType(): Type {
            return wrapped.responseType()
        }
    }

    inner class SingleCallAdapter<T>(
        retrofit: Retrofit,
        wrapped: CallAdapter<T, Single<*>>
    ) : WrappedCallAdapter<T, Single<*>>(retrofit, wrapped) {

        override fun adapt(call: Call<T>): Single<*> {
            // onErrorResumeNext replaces any upstream error with an error carrying the transformed
            // throwable, while successful values pass through untouched; the other wrappers do the
            // same for their stream type.
            return wrapped.adapt(call).onErrorResumeNext { throwable: Throwable ->
                Single.error(transformThrowable(throwable))
            }
        }
    }

    inner class FlowableCallAdapter<T>(
        retrofit: Retrofit,
        wrapped: CallAdapter<T, Flowable<*>>
    ) : WrappedCallAdapter<T, Flowable<*>>(retrofit, wrapped) {

        override fun adapt(call: Call<T>): Flowable<*> {
            return wrapped.adapt(call).onErrorResumeNext { throwable: Throwable ->
                Flowable.error(transformThrowable(throwable))
            }
        }
    }


    inner class MaybeCallAdapter<T>(
        retrofit: Retrofit,
        wrapped: CallAdapter<T, Maybe<*>>
    ) : WrappedCallAdapter<T, Maybe<*>>(retrofit, wrapped) {

        override fun adapt(call: Call<T>): Maybe<*> {
            return wrapped.adapt(call).onErrorResumeNext { throwable: Throwable ->
                Maybe.error(transformThrowable(throwable))
            }
        }
    }

    inner class ObservableCallAdapter<T>(
        retrofit: Retrofit,
        wrapped: CallAdapter<T, Observable<*>>
    ) : WrappedCallAdapter<T, Observable<*>>(retrofit, wrapped) {

        override fun adapt(call: Call<T>): Observable<*> {
            return wrapped.adapt(call).onErrorResumeNext { throwable: Throwable ->
                Observable.error(transformThrowable(throwable))
            }
        }
    }

    inner class CompletableCallAdapter<T>(
        retrofit: Retrofit,
        wrapped: CallAdapter<T, Completable>
    ) : WrappedCallAdapter<T, Completable>(retrofit, wrapped) {

        override fun adapt(call: Call<T>): Completable {
            // A Completable emits no items, so only its error path is mapped.
            return wrapped.adapt(call).onErrorResumeNext { throwable: Throwable ->
                Completable.error(transformThrowable(throwable))
            }
        }
    }

    // extracts a raw type out of java types
    companion object TypeUtils {
        /**
         * Reduces a reflected type to its class; for example, Single<List<User>> gives Single.
         */
        fun getRawType(type: Type): Class<*> {
            // Type variables map to Object, and a wildcard uses its first upper bound, so ?
            // extends Number gives Number and ? super Integer gives Object.
            return when (type) {
                is Class<*> -> type
                is ParameterizedType -> {
                    // A parameterized type whose raw type is not a Class is rejected with an
                    // IllegalArgumentException that carries no message.
                    val rawType = (type as ParameterizedType).rawType
                    (rawType as? Class<*>) ?: throw IllegalArgumentException()
                }
                is GenericArrayType -> {
                    val componentType = (type as GenericArrayType).genericComponentType
                    // The array class comes from a zero-length array of the component's raw type,
                    // so List<String>[] yields the class of List[].
                    return java.lang.reflect.Array.newInstance(getRawType(componentType), 0).javaClass
                }
                is TypeVariable<*> -> Any::class.java
                is WildcardType -> getRawType(type.upperBounds[0])
                else -> {
                    val className = type.javaClass.name
                    throw IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <$type> is of type $className")
                }
            }
        }
    }
}
