/*
 * Response body whose JSON field imageUrl carries the uploaded image location.
 */
package net.fenvinex.lastmile.riderplus.data.api.model

import com.squareup.moshi.Json

data class UploadRes(
    @Json(name = "imageUrl") val imageUrl: String
)
