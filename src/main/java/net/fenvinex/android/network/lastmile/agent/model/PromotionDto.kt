/*
 * Holds one promotion read from JSON by Moshi, with each property bound to the key of the same
 * name.
 */
package net.fenvinex.android.network.lastmile.agent.model

import java.io.Serializable

import com.squareup.moshi.Json

/**
 * expired is the only non-nullable property, and the four banner links are split by size and by
 * expired or active state; Serializable lets instances go through Java serialization.
 */
data class PromotionDto(
    @Json(name = "title")
    val title: String?,
    @Json(name = "expired")
    val expired: Boolean,
    @Json(name = "contentsUrl")
    val contentsUrl: String?,
    @Json(name = "smallBannerImageUrl")
    val smallBannerImageUrl: String?,
    @Json(name = "largeBannerImageUrl")
    val largeBannerImageUrl: String?,
    @Json(name = "smallExpiredBannerImageUrl")
    val smallExpiredBannerImageUrl: String?,
    @Json(name = "largeExpiredBannerImageUrl")
    val largeExpiredBannerImageUrl: String?
) : Serializable
