/*
 * Wraps RxJava2CallAdapterFactory so that a caller's hook sees every Response, of any HTTP status,
 * from blocking and queued calls alike, before RxJava turns it into a stream. When a hook is set,
 * get lets the Rx factory choose the adapter and wraps each Call it adapts in HandledCall, which
 * forwards everything to the real call. Transport failures reach the callback without passing
 * through the hook.
 */
package app.net.core

import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The RxJava 2 call adapters, with every Response handed to [responseHandler] before it goes on.
 */
class ClientConfig(private val responseHandler: ((Response<*>) -> Unit)?) : CallAdapter.Factory() {
    private val rxFactory = RxJava2CallAdapterFactory.create()

    override fun get(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val adapter = rxFactory.get(type, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        val handler = responseHandler ?: return adapter
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = adapter.responseType()
            override fun adapt(call: Call<Any>): Any = adapter.adapt(HandledCall(call, handler))
        }
    }

    private class HandledCall<T>(
        private val delegate: Call<T>,
        private val handler: (Response<*>) -> Unit
    ) : Call<T> {
        override fun execute(): Response<T> = delegate.execute().also(handler)

        override fun enqueue(callback: Callback<T>) = delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // The hook runs before the callback, so it sees each response before Rx
                // subscribers do.
                handler(response)
                callback.onResponse(call, response)
            }

            override fun onFailure(call: Call<T>, t: Throwable) = callback.onFailure(call, t)
        })

        /**
         * A clone keeps the hook because it wraps the cloned delegate.
         */
        override fun clone(): Call<T> = HandledCall(delegate.clone(), handler)
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
