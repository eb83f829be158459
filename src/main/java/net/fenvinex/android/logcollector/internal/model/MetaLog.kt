/*
 * Pairs a type string with untyped content for Moshi, with no defaults.
 */
package net.fenvinex.android.logcollector.internal.model

import com.squareup.moshi.Json

internal data class MetaLog(
  @Json(name = "type") val type: String?,
  @Json(name = "content") val content: Any?
)
