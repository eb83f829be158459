/*
 * Holds one Mcash entry read from JSON, each field mapped by its @Json name and each allowed to be
 * null; the class is Serializable.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Date

data class McashEntryDto(
    @Json(name = "id") val id: String?,
    @Json(name = "mainCategory") val mainCategory: McashMainCategoryDto?,
    @Json(name = "entryType") val entryType: McashEntryTypeDto?,
    @Json(name = "description") val description: String?,
    @Json(name = "amount") val amount: MoneyDto?,
    @Json(name = "withholdingTax") val withholdingTax: MoneyDto?,
    @Json(name = "referenceNumber") val referenceNumber: String?,
    @Json(name = "status") val status: McashEntryStatusDto?,
    @Json(name = "applicantName") val applicantName: String?,
    @Json(name = "correspondingName") val correspondingName: String?,
    @Json(name = "requesterUsername") val requesterUsername: String?,
    @Json(name = "createdAt") val createdAt: Date?,
) : Serializable {
    /**
     * Shows only the simple class name and id, for example McashEntryDto(abc), leaving amounts,
     * names and other fields out of the text.
     */
    override fun toString(): String {
        return "${McashEntryDto::class.java.simpleName}(${id})"
    }
}
