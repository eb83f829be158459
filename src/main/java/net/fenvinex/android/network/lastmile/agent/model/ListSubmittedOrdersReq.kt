package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.LatLngDto
import net.fenvinex.android.network.lastmile.common.model.SortDirectionDto

/**
 * @property sortDirection The sort order of the response.
 * @property page The page number of the response. The default value is `0`.
 * @property size The size of the response pages. The default value is `2147483647`.
 */
data class ListSubmittedOrdersReq(
    @Json(name = "sortDirection")
    val sortDirection: SortDirectionDto? = null,
    @Json(name = "page")
    val page: Int = 0,
    @Json(name = "size")
    val size: Int = 2147483647,
    @Json(name = "fallbackLocation")
    val fallbackLocation: LatLngDto? = null
) {
}
