package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import net.fenvinex.android.network.lastmile.common.model.ErrorDto
import net.fenvinex.android.network.lastmile.common.model.PaymentHistoryDto
import q1.i.a.p
import q1.i.a.q

data class GetOrderPayHistoryRes(
    val history: List<PaymentHistoryDto>,
    val hasNext: Boolean,
    val hasPrevious: Boolean,
    val totalItems: Int,
    val totalPages: Int
) {

    internal data class Raw(
        @q(name = "error") var error: ErrorDto? = null,
        @q(name = "hasNext") var hasNext: Boolean? = null,
        @q(name = "hasPrevious") var hasPrevious: Boolean? = null,
        @q(name = "history") var history: List<PaymentHistoryDto>? = null,
        @q(name = "success") var success: Boolean? = null,
        @q(name = "totalItems") var totalItems: Int? = null,
        @q(name = "totalPages") var totalPages: Int? = null
    )

    internal class Adapter {
        @p
        fun fromJson(raw: Raw): GetOrderPayHistoryRes {
            // A reported error is acted on only when success is not true. With success true, any
            // error field is ignored.
            if (raw.success != true && raw.error != null) {
                throw RemoteErrorException(raw.error)
            }

            // A failure without an error body falls through to here, so a missing field throws
            // IllegalArgumentException rather than RemoteErrorException.
            return GetOrderPayHistoryRes(
                requireNotNull(raw.history),
                requireNotNull(raw.hasNext),
                requireNotNull(raw.hasPrevious),
                requireNotNull(raw.totalItems),
                requireNotNull(raw.totalPages)
            )
        }
    }
}
