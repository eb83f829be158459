/*
 * Moshi parses the guide response into Raw, and Adapter maps it to
 * GetOrderOverloadAndDeliveryGuideRes, turning a server error body into RemoteErrorException.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class GetOrderOverloadAndDeliveryGuideRes(
    val overloadAndDeliveryGuide: String?
) {

    data class Raw(
        @Json(name = "overloadAndDeliveryGuides") val overloadAndDeliveryGuides: String?,
        // error case
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null
    )

    class Adapter {
        @FromJson
        @Throws(RemoteErrorException::class)
        fun fromJson(r: Raw): GetOrderOverloadAndDeliveryGuideRes {
            // An error is thrown only if success is not true and error is present. Otherwise the
            // guide string is passed through unchecked, so it may be null or absent.
            if (r.success != true && r.error != null) throw RemoteErrorException(r.error)
            return GetOrderOverloadAndDeliveryGuideRes(
                overloadAndDeliveryGuide = r.overloadAndDeliveryGuides
            )
        }
    }
}
