/*
 * Moshi-mapped safety guide entry with a required id and an optional title, URL and creation date,
 * and it implements java.io.Serializable.
 */
package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable
import java.util.Date

import com.squareup.moshi.Json

data class SafetyGuideDto(
    @Json(name = "id")
    val id: Long,

    @Json(name = "title")
    val title: String?,

    @Json(name = "url")
    val url: String?,

    @Json(name = "createdAt")
    val createdAt: Date?

) : Serializable
