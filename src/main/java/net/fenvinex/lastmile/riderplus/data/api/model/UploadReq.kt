/*
 * Request body that sends the image under the JSON key imageData.
 */
package net.fenvinex.lastmile.riderplus.data.api.model

import com.squareup.moshi.Json

data class UploadReq(
    @Json(name = "imageData") val imageData: String
)
