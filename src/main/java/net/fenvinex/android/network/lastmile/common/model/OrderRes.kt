/*
 * Unwraps a Moshi-parsed response envelope into its order, or throws RemoteErrorException when the
 * response cannot yield one.
 */
package net.fenvinex.android.network.lastmile.common.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json

data class OrderRes(val order: OrderDto?) {

    data class Raw(
        @Json(name = "success")
        val success: Boolean? = null,

        @Json(name = "order")
        val order: OrderDto? = null,

        @Json(name = "error")
        val error: ErrorDto? = null
    )

    class Adapter {
        @FromJson
        fun fromJson(raw: Raw): OrderRes {
            // Either condition throws: a failed response that carries an error, or any missing
            // order, even when success is true and error is null.
            if (raw.success != true && raw.error != null ||
                raw.order == null
            ) {
                throw RemoteErrorException(raw.error)
            }

            return OrderRes(raw.order)
        }
    }
}
