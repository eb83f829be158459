/*
 * Moshi request body carrying one nullable photo URL under key photoUrl.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

data class UpdateDeliveredPhotoReq(
    @Json(name = "photoUrl")
    val photoUrl: String?
)
