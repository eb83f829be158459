/*
 * Holds one working period's start and end times, and either may be null. Being Serializable lets
 * it pass through Java serialization.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Date

data class WorkHourDto(

        /**
         * 근무 시작 시각
         */
        @Json(name = "startedAt") val startedAt: Date?,

        /**
         * 근무 종료 시각
         */
        @Json(name = "endedAt") val endedAt: Date?
) : Serializable
