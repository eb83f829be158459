/*
 * Maps a paged payment-history reply. Moshi decodes the JSON into the nullable Raw fields, then
 * Adapter.fromJson turns Raw into the non-null GetOrderPayHistoryRes or throws. The Adapter has to
 * be registered with the Moshi builder for this conversion to run.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import net.fenvinex.android.network.lastmile.common.model.ErrorDto
import net.fenvinex.android.network.lastmile.common.model.PaymentHistoryDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json

data class GetOrderPayHistoryRes(
    val history: List<PaymentHistoryDto>,
    val hasNext: Boolean,
    val hasPrevious: Boolean,
    val totalItems: Int,
    val totalPages: Int
) {

    /**
     * Every field is nullable and defaults to null, so absent keys decode here without failing and
     * are checked later in fromJson.
     */
    internal data class Raw(
        @Json(name = "error") var error: ErrorDto? = null,
        @Json(name = "hasNext") var hasNext: Boolean? = null,
        @Json(name = "hasPrevious") var hasPrevious: Boolean? = null,
        @Json(name = "history") var history: List<PaymentHistoryDto>? = null,
        @Json(name = "success") var success: Boolean? = null,
        @Json(name = "totalItems") var totalItems: Int? = null,
        @Json(name = "totalPages") var totalPages: Int? = null
    )

    internal class Adapter {
        @FromJson
        fun fromJson(raw: Raw): GetOrderPayHistoryRes {
            // A RemoteErrorException is thrown only when success is not true and an error is
            // present. A reply with success false and no error falls through to the checks below.
            if (raw.success != true && raw.error != null) {
                throw RemoteErrorException(raw.error)
            }

            // Each requireNotNull throws IllegalArgumentException when its field is missing, for
            // example a reply that has history but no totalPages.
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
