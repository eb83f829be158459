/*
 * A contact's name and up to two phone numbers.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json

/**
 * All fields are nullable, so any of them may be absent.
 */
data class ContactDto(
    @Json(name = "name") val name: String?,
    @Json(name = "phone1") val phone1: String?,
    @Json(name = "phone2") val phone2: String?
)
