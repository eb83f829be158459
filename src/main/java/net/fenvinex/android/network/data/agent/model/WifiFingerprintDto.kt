/*
 * Pairs a nullable mac with a required rssi for one Wi-Fi fingerprint entry.
 */
package net.fenvinex.android.network.data.agent.model

import com.squareup.moshi.Json

data class WifiFingerprintDto(
  @Json(name = "mac") val mac: String?,
  @Json(name = "rssi") val rssi: Long
)
