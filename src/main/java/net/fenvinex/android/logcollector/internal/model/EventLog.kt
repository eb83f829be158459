/*
 * Holds one event record whose fields Moshi maps to the JSON keys named in each @Json annotation.
 */
package net.fenvinex.android.logcollector.internal.model

import com.squareup.moshi.Json

/**
 * The type key defaults to the event tag from LogType, so callers can leave it out.
 */
internal data class EventLog(
  @Json(name = "eventCategory") val eventCategory: String?,
  @Json(name = "eventAction") val eventAction: String?,
  @Json(name = "eventLabel") val eventLabel: String?,
  @Json(name = "eventValue") val eventValue: Long?,
  @Json(name = "pageTitle") val pageTitle: String?,

  @Json(name = "custom") val custom: String?,

  @Json(name = "type") val type: String? = LogType.EVENT.type
)
