/*
 * Request body pairing a device id with its GCM registration id; both may be null.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json

data class AddDeviceReq(
    @Json(name = "deviceId") val deviceId: String?,
    @Json(name = "gcmRegistrationId") val gcmRegistrationId: String?
)
