/*
 * Request body naming, by its nullable deviceId, the device to remove.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json

data class RemoveDeviceReq(
    @Json(name = "deviceId")
    val deviceId: String?
)
