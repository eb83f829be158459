/*
 * Carries one mcash scheduler record decoded from JSON through Moshi, with each constructor
 * property bound to a JSON key by its @Json name. It groups the adjustment type and status, the
 * total and remaining amounts as MoneyDto, the applicant and corresponding parties, the
 * installment, execution and pending counts, and the start, first, next and last execution dates.
 * Being Serializable, instances can go through Java serialization.
 */
package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable
import java.util.Date

import com.squareup.moshi.Json

/**
 * Only id, the two user ids and the three counts are non-nullable, and every other property can be
 * null, so callers must handle a missing status, amount, date or name. As a data class, equals and
 * hashCode compare all properties, not just id.
 */
data class McashSchedulerDto(@Json(name = "id") val id: Long,
                             @Json(name = "adjustmentType") val adjustmentType: McashAdjustmentTypeDto?,
                             @Json(name = "schedulerStatus") val schedulerStatus: McashSchedulerStatusDto?,
                             @Json(name = "name") val name: String?,
                             @Json(name = "mainCategory") val mainCategory: McashMainCategoryDto?,
                             @Json(name = "subCategory") val subCategory: String?,
                             @Json(name = "description") val description: String?,
                             @Json(name = "totalAdjustmentAmount") val totalAdjustmentAmount: MoneyDto?,
                             @Json(name = "remainingAdjustmentAmount") val remainingAdjustmentAmount: MoneyDto?,
                             @Json(name = "applicantName") val applicantName: String?,
                             @Json(name = "applicantType") val applicantType: String?,
                             @Json(name = "applicantUserId") val applicantUserId: Long,
                             @Json(name = "correspondingName") val correspondingName: String?,
                             @Json(name = "correspondingType") val correspondingType: String?,
                             @Json(name = "correspondingUserId") val correspondingUserId: Long,
                             @Json(name = "installmentCount") val installmentCount: Int,
                             @Json(name = "executionCount") val executionCount: Int,
                             @Json(name = "pendingCount") val pendingCount: Int,
                             @Json(name = "startedAt") val startedAt: Date?,
                             @Json(name = "weeklyInterval") val weeklyInterval: String?,
                             @Json(name = "monthlyInterval") val monthlyInterval: String?,
                             @Json(name = "firstExecutionDate") val firstExecutionDate: Date?,
                             @Json(name = "nextExecutionDate") val nextExecutionDate: Date?,
                             @Json(name = "lastExecutionDate") val lastExecutionDate: Date?,
                             @Json(name = "createdByName") val createdByName: String?,
                             @Json(name = "memo") val memo: String?) : Serializable {

    // Replaces the data-class default, printing just the simple class name and id, e.g.
    // McashSchedulerDto(42), so logs leave out names, memos and amounts.
    override fun toString(): String {
        return "${McashSchedulerDto::class.java.simpleName}($id)"
    }
}
