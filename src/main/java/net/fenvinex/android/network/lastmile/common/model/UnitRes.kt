/*
 * Checks a response with no payload, returning an empty UnitRes marker or throwing
 * RemoteErrorException.
 */
package net.fenvinex.android.network.lastmile.common.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json

class UnitRes {

    internal data class Raw(
            @Json(name = "success") val success: Boolean? = null,
            @Json(name = "error") val error: ErrorDto? = null
    )

    internal class Adapter {

        @FromJson
        fun fromJson(raw: Raw): UnitRes {
            // Unlike the other envelopes, a missing success key (null) passes as long as no error
            // object is present.
            if (raw.success == false || raw.error != null) {
                throw RemoteErrorException(raw.error)
            }

            return UnitRes()
        }
    }
}
