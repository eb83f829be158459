/*
 * Moshi reads a promotions reply into Raw, and Adapter.fromJson either throws on an explicit
 * server error or returns the promotions list.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class FindPromotionsRes internal constructor(
    val promotions: List<PromotionDto>?
) {
    internal data class Raw(
        @Json(name = "error") var error: ErrorDto? = null,
        @Json(name = "success") var success: Boolean? = null,
        @Json(name = "promotions") val promotions: List<PromotionDto>? = null
    )

    internal class Adapter {
        @FromJson
        fun fromJson(raw: Raw): FindPromotionsRes {
            if (raw.success != true && raw.error != null) {
                throw RemoteErrorException(raw.error)
            }
            // Reached only when there is no explicit error; a missing list here makes
            // requireNotNull throw IllegalArgumentException, not RemoteErrorException.
            return FindPromotionsRes(requireNotNull(raw.promotions))
        }
    }
}
