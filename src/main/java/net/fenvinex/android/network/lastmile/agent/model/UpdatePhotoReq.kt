/*
 * Request body with a single nullable photo URL, keyed photoUrl in JSON.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

data class UpdatePhotoReq(
    @Json(name = "photoUrl")
    val photoUrl: String?
)
