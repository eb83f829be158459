/*
 * Holds one address as optional text fields, each read from the JSON key named in its annotation,
 * with Korean notes marking the region and postal code fields.
 */
package net.fenvinex.android.network.data.agent.model

import com.squareup.moshi.Json

/**
 * Every field is nullable, so callers must handle any part of the address being absent.
 */
data class AddressDto(@Json(name = "bunjiAddress") val bunjiAddress: String?,
                      @Json(name = "citydo") val citydo: String?, // 시도
                      @Json(name = "gugun") val gugun: String?,   // 구군
                      @Json(name = "roadAddress") val roadAddress: String?,
                      @Json(name = "zipCode") val zipCode: String?, // 우편번호
                      @Json(name = "userInputAddress") val userInputAddress: String?)
