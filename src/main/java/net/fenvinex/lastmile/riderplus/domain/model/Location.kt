/*
 * Pairs a map coordinate with a bearing as one immutable value.
 */
package net.fenvinex.lastmile.riderplus.domain.model

data class Location(
    val latLng: LatLng,
    val bearing: Float
)
