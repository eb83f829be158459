/*
 * Records an update by id, the ModifiableOrderFieldDto it touches and its updatedAt time, mapped
 * from JSON and Serializable.
 */
package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable
import java.util.Date

import com.squareup.moshi.Json

data class ConfirmRequiredOrderUpdateDto(
    @Json(name = "id") val id: Long,
    @Json(name = "field") val field: ModifiableOrderFieldDto?,
    @Json(name = "updatedAt") val updatedAt: Date?
) : Serializable
