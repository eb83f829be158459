package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException

import net.fenvinex.android.network.lastmile.common.model.ErrorDto
import net.fenvinex.android.network.lastmile.common.model.McashSchedulerDto

import q1.i.a.p
import q1.i.a.q

data class FindMcashAdjustmentSchedulersRes(
    val adjustmentSchedulers: List<McashSchedulerDto>,
    val hasNext: Boolean,
    val hasPrevious: Boolean,
    val totalSchedulerCount: Long,
    val totalPages: Int
) {
    /**
     * Wire shape with every field nullable; Adapter turns it into the non-null outer class.
     */
    data class Raw(
        @q(name = "error")
        val error: ErrorDto? = null,
        @q(name = "success")
        val success: Boolean? = null,
        @q(name = "adjustmentSchedulers")
        val adjustmentSchedulers: List<McashSchedulerDto>?,
        @q(name = "totalPages")
        val totalPages: Int?,
        @q(name = "totalSchedulerCount")
        val totalSchedulerCount: Long?,
        @q(name = "hasNext")
        val hasNext: Boolean?,
        @q(name = "hasPrevious")
        val hasPrevious: Boolean?
    )

    class Adapter {
        @p
        @Throws(RemoteErrorException::class)
        fun fromJson(raw: Raw): FindMcashAdjustmentSchedulersRes {
            // Only a reported error aborts; otherwise every required field must be present
            if (raw.success != true && raw.error != null) {
                // Reached when success is false or absent and an error exists; success true with
                // an error is ignored.
                throw RemoteErrorException(raw.error)
            }
            // A missing field throws IllegalArgumentException from requireNotNull, not
            // RemoteErrorException.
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
