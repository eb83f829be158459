/*
 * Request body mapped by Moshi that pairs a nullable type string with untyped content.
 */
package net.fenvinex.android.network.data.common.model

import com.squareup.moshi.Json

class MetaReq (
        @Json(name = "type") val type: String?,
        @Json(name = "content") val content: Any?
)
