/*
 * Holds a page-view record for Moshi: every field may be null, and type defaults to the pageview
 * tag from LogType.
 */
package net.fenvinex.android.logcollector.internal.model

import com.squareup.moshi.Json

internal data class PageViewLog(
  @Json(name = "title") val title: String?,
  @Json(name = "location") val location: String?,

  @Json(name = "page") val page: String?,
  @Json(name = "ref") val ref: String?,

  @Json(name = "custom") val custom: String?,

  @Json(name = "type") val type: String? = LogType.PAGEVIEW.type
)
