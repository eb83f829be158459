/*
 * Holds an agreement's date, version and text. The JSON key "contents" maps to the property
 * content, so renaming either side alone breaks parsing.
 */
package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable
import java.util.Date

import com.squareup.moshi.Json

data class AgreementContentDto(
        @Json(name = "date") val date: Date?,
        @Json(name = "version") val version: String?,
        @Json(name = "contents") val content: String?
) : Serializable
