/*
 * Pairs an optional activity type with an integer confidence, mapped from JSON by Moshi.
 */
package net.fenvinex.android.network.data.agent.model

import com.squareup.moshi.Json

data class ActivityScoreDto(@Json(name = "type") val type: ActivityTypeDto?,
                           @Json(name = "confidence") val confidence: Int)
