/*
 * Holds a timing record for Moshi: timingValue must be a non-null Long, and type defaults to the
 * timing tag.
 */
package net.fenvinex.android.logcollector.internal.model

import com.squareup.moshi.Json

internal data class TimingLog(
  @Json(name = "timingCategory") val timingCategory: String?,
  @Json(name = "timingVar") val timingVar: String?,
  @Json(name = "timingValue") val timingValue: Long,
  @Json(name = "timingLabel") val timingLabel: String?,
  @Json(name = "type") val type: String? = LogType.TIMING.type
)
