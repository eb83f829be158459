/*
 * Pairs a nullable photo URL with whether a photo is required.
 */
package net.fenvinex.lastmile.riderplus.domain.model

data class DeliveredPhoto(
    val photoUrl: String?,
    val photoRequired: Boolean
)
