/*
 * Raw mirrors the work-history JSON, including the error and success fields. The @FromJson adapter
 * converts it into FindMyWorkHistoriesRes and raises RemoteErrorException only when success is not
 * true and an error is present.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.DailyWorkHistoryDto
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class FindMyWorkHistoriesRes(
    val dailyWorkHistories: List<DailyWorkHistoryDto>?
) {

    data class Raw(
        @Json(name = "dailyWorkHistories") val dailyWorkHistories: List<DailyWorkHistoryDto>?,
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null
    )

    class Adapter {

        @FromJson
        @Throws(RemoteErrorException::class)
        fun fromJson(raw: Raw): FindMyWorkHistoriesRes {
            // For example, success false with error null skips the throw and returns the
            // histories.
            if (raw.success != true && raw.error != null) {
                throw RemoteErrorException(raw.error)
            }
            // A null dailyWorkHistories list is replaced by an empty list rather than passed on.
            return FindMyWorkHistoriesRes(dailyWorkHistories = raw.dailyWorkHistories ?: emptyList())
        }
    }
}
