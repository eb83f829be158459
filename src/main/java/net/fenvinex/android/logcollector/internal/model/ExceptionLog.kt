/*
 * Carries an exception record for Moshi: exFatal must be given, and type defaults to the exception
 * tag.
 */
package net.fenvinex.android.logcollector.internal.model

import com.squareup.moshi.Json

internal data class ExceptionLog(
  @Json(name = "exDescription") val exDescription: String?,
  @Json(name = "exFatal") val exFatal: Boolean,

  @Json(name = "custom") val custom: String?,

  @Json(name = "type") val type: String? = LogType.EXCEPTION.type
)
