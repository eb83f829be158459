/*
 * Reads from a JSON reply whether a new adjustment scheduler exists, mapping the parsed Raw
 * envelope to a result or an exception.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class CheckNewAdjustmentSchedulersRes(val existNewScheduler: Boolean) {
    data class Raw(
        @Json(name = "error")
        val error: ErrorDto? = null,
        @Json(name = "success")
        val success: Boolean? = null,
        @Json(name = "existNewScheduler")
        val existNewScheduler: Boolean?
    )

    class Adapter {
        @FromJson
        fun fromJson(raw: Raw): CheckNewAdjustmentSchedulersRes {
            val success = raw.success ?: false
            return if (success || raw.error == null) {
                CheckNewAdjustmentSchedulersRes(
                    requireNotNull(raw.existNewScheduler)
                )
            } else throw RemoteErrorException(raw.error)
        }
    }
}
