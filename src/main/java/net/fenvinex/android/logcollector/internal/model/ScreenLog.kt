/*
 * Describes a screen record for Moshi, with app and display details held as nullable strings.
 */
package net.fenvinex.android.logcollector.internal.model

import com.squareup.moshi.Json

/**
 * The type key defaults to the screen tag. viewPortSize and screenResolution are plain strings, so
 * whoever builds the record decides how sizes are written.
 */
internal data class ScreenLog(
  @Json(name = "screenName") val screenName: String?,
  @Json(name = "appName") val appName: String?,
  @Json(name = "appId") val appId: String?,
  @Json(name = "appVersion") val appVersion: String?,
  @Json(name = "appInstallerId") val appInstallerId: String?,
  @Json(name = "viewPortSize") val viewPortSize: String?,
  @Json(name = "screenResolution") val screenResolution: String?,
  @Json(name = "language") val language: String?,

  @Json(name = "custom") val custom: String?,

  @Json(name = "type") val type: String? = LogType.SCREEN.type
)
