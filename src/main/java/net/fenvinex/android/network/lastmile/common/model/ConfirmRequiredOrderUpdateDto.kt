package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable
import java.util.Date

import q1.i.a.q

/**
 * Only id is non-null; field and updatedAt may be null.
 */
data class ConfirmRequiredOrderUpdateDto(
    @q(name = "id") val id: Long,
    @q(name = "field") val field: ModifiableOrderFieldDto?,
    @q(name = "updatedAt") val updatedAt: Date?
) : Serializable
