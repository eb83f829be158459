/*
 * Moshi reads the schedule response into Raw, and the @FromJson adapter turns it into
 * FindMySchedulesRes. It throws RemoteErrorException when success is not true and an error object
 * is present.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.DailyWorkScheduleDto
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class FindMySchedulesRes(
    val workSchedules: List<DailyWorkScheduleDto>?
) {

    data class Raw(
        @Json(name = "workSchedules") val workSchedules: List<DailyWorkScheduleDto>?,
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null
    )

    class Adapter {

        @FromJson
        @Throws(RemoteErrorException::class)
        fun fromJson(raw: Raw): FindMySchedulesRes {
            // A body with success false or missing but no error object still passes through here.
            if (raw.success != true && raw.error != null) {
                throw RemoteErrorException(raw.error)
            }
            // A missing workSchedules list becomes empty, so this adapter never returns a null
            // list.
            return FindMySchedulesRes(workSchedules = raw.workSchedules ?: emptyList())
        }
    }
}
