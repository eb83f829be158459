/*
 * Moshi reads a JSON item's title string and its MoneyDto charge into this class.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json

data class ExtraChargeItemDto(
    @Json(name = "title") val title: String,
    @Json(name = "charge") val charge: MoneyDto
)
