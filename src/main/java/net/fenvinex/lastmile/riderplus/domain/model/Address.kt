/*
 * Immutable value holding the separate parts of one address as nullable strings plus optional
 * coordinates, so any part may be missing.
 */
package net.fenvinex.lastmile.riderplus.domain.model

data class Address(
    val buildingFirstNo: String?,
    val buildingSecondNo: String?,
    val bunjiFirstNo: String?,
    val bunjiSecondNo: String?,
    val cityDo: String?,
    val detailAddress: String?,
    val eupMyunDong: String?,
    val guGun: String?,
    val latLng: LatLng?,
    val ri: String?,
    val roadName: String?,
    val zipCode: String?
)
