/*
 * Holds a score for one order, with the JSON key isRecommended mapped to the property recommended.
 */
package net.fenvinex.android.network.data.agent.model

import com.squareup.moshi.Json

data class EvaluationDto(@Json(name = "orderId") val orderId: String?,
                        @Json(name = "score") val score: Double,
                        @Json(name = "isRecommended") val recommended: Boolean)
