/*
 * Turns a paged mcash entry search response into a typed result. Moshi first reads the JSON into
 * Raw, where every field may be absent. Then the @FromJson method of Adapter converts Raw into
 * FindMcashEntriesRes, so the adapter must be registered with the Moshi instance that parses this
 * type.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException

import net.fenvinex.android.network.lastmile.common.model.ErrorDto
import net.fenvinex.android.network.lastmile.common.model.McashEntryDto

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json

data class FindMcashEntriesRes(
    val entries: List<McashEntryDto>,
    val hasNext: Boolean,
    val hasPrevious: Boolean,
    val totalItems: Long,
    val totalPages: Int
) {
    data class Raw(
        @Json(name = "error")
        val error: ErrorDto? = null,

        @Json(name = "success")
        val success: Boolean? = null,

        @Json(name = "entries")
        val entries: List<McashEntryDto>?,

        @Json(name = "totalPages")
        val totalPages: Int?,

        @Json(name = "totalItems")
        val totalItems: Long?,

        @Json(name = "hasNext")
        val hasNext: Boolean?,

        @Json(name = "hasPrevious")
        val hasPrevious: Boolean?
    )

    class Adapter {
        @FromJson
        fun fromJson(raw: Raw): FindMcashEntriesRes {
            // The response is treated as an error only when success is not true and an error is
            // present; otherwise parsing continues.
            if (raw.success != true && raw.error != null) throw RemoteErrorException(raw.error)
            // Each requireNotNull throws IllegalArgumentException if its field is missing, so
            // {"success":false} with no error fails here instead of throwing RemoteErrorException.
            return FindMcashEntriesRes(
                entries = requireNotNull(raw.entries),
                hasNext = requireNotNull(raw.hasNext),
                hasPrevious = requireNotNull(raw.hasPrevious),
                totalItems = requireNotNull(raw.totalItems),
                totalPages = requireNotNull(raw.totalPages),
            )
        }
    }
}
