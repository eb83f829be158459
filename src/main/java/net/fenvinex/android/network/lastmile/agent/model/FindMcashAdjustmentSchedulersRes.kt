/*
 * Converts a parsed response envelope into a page of mcash adjustment schedulers. Moshi reads the
 * JSON into Raw, whose fields are all nullable; fromJson then raises RemoteErrorException on a
 * reported error or copies the fields into the non-null result.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException

import net.fenvinex.android.network.lastmile.common.model.ErrorDto
import net.fenvinex.android.network.lastmile.common.model.McashSchedulerDto

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json

data class FindMcashAdjustmentSchedulersRes(
    val adjustmentSchedulers: List<McashSchedulerDto>,
    val hasNext: Boolean,
    val hasPrevious: Boolean,
    val totalSchedulerCount: Long,
    val totalPages: Int
) {
    /**
     * Nullable mirror of the JSON, so missing keys still parse here and are caught in fromJson.
     */
    data class Raw(
        @Json(name = "error")
        val error: ErrorDto? = null,
        @Json(name = "success")
        val success: Boolean? = null,
        @Json(name = "adjustmentSchedulers")
        val adjustmentSchedulers: List<McashSchedulerDto>?,
        @Json(name = "totalPages")
        val totalPages: Int?,
        @Json(name = "totalSchedulerCount")
        val totalSchedulerCount: Long?,
        @Json(name = "hasNext")
        val hasNext: Boolean?,
        @Json(name = "hasPrevious")
        val hasPrevious: Boolean?
    )

    class Adapter {
        @FromJson
        @Throws(RemoteErrorException::class)
        fun fromJson(raw: Raw): FindMcashAdjustmentSchedulersRes {
            // Only a reported error aborts; otherwise every required field must be present
            if (raw.success != true && raw.error != null) {
                // Success false or absent with an error object stops here; success true wins even
                // when an error is also sent.
                throw RemoteErrorException(raw.error)
            }
            // requireNotNull throws IllegalArgumentException on any absent field, including a body
            // with neither error nor data.
            return FindMcashAdjustmentSchedulersRes(
                adjustmentSchedulers = requireNotNull(raw.adjustmentSchedulers),
                hasNext = requireNotNull(raw.hasNext),
                hasPrevious = requireNotNull(raw.hasPrevious),
                totalSchedulerCount = requireNotNull(raw.totalSchedulerCount),
                totalPages = requireNotNull(raw.totalPages)
            )
        }
    }
}
