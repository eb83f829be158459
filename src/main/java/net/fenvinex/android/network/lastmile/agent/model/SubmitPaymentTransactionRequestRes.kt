/*
 * Decodes the reply to a payment transaction request. Moshi reads the body into Raw, and the
 * @FromJson adapter then either returns the request number or throws RemoteErrorException with the
 * reply's error.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json

import net.fenvinex.android.network.lastmile.common.model.ErrorDto

class SubmitPaymentTransactionRequestRes(val requestNo: String) {

    /**
     * Every field defaults to null, so a missing key decodes without failing and the adapter
     * decides the outcome.
     */
    data class Raw(
        @Json(name = "success") val success: Boolean? = null,
        @Json(name = "requestNo") val requestNo: String? = null,
        @Json(name = "error") val error: ErrorDto? = null,
    )

    class Adapter {

        @FromJson
        fun fromJson(raw: Raw): SubmitPaymentTransactionRequestRes {
            // && binds tighter than ||, so a null requestNo always throws, even when error is
            // null. A reply with success=false, error=null and requestNo="R1" still returns a
            // result.
            if (raw.success != true && raw.error != null || raw.requestNo == null) {
                throw RemoteErrorException(raw.error)
            }

            return SubmitPaymentTransactionRequestRes(raw.requestNo)
        }

    }

}
