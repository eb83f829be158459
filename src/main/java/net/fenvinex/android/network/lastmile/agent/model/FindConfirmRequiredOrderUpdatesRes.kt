/*
 * Moshi parses the flat Raw, and Adapter.fromJson unwraps it into a
 * FindConfirmRequiredOrderUpdatesRes that holds only the updates list, or throws
 * RemoteErrorException.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ConfirmRequiredOrderUpdateDto
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class FindConfirmRequiredOrderUpdatesRes(
    val updates: List<ConfirmRequiredOrderUpdateDto>?
) {
    data class Raw(
        @Json(name = "success")
        val success: Boolean? = null,
        @Json(name = "updates")
        val updates: List<ConfirmRequiredOrderUpdateDto>? = null,
        @Json(name = "error")
        val error: ErrorDto? = null
    )

    class Adapter {
        @FromJson
        @Throws(RemoteErrorException::class)
        fun fromJson(raw: Raw): FindConfirmRequiredOrderUpdatesRes {
            // A missing update list is reported as a remote error as well
            if (raw.success != true && raw.error != null || raw.updates == null) {
                // && binds tighter than ||, so this runs for a failed response with an error, or
                // for any response without updates.
                throw RemoteErrorException(raw.error)
            }
            // Example: success false, no error and updates [] skip the throw and return an empty
            // list.
            return FindConfirmRequiredOrderUpdatesRes(raw.updates)
        }
    }
}
