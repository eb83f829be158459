/*
 * Carries the body of a driver license certification request, which Moshi turns into JSON under
 * keys that match the property names.
 */
package net.fenvinex.android.network.lastmile.agent.model

import java.util.Date

import com.squareup.moshi.Json

/**
 * Every property is nullable, and licenseTypes may also hold null entries; issuedAt and expiredAt
 * are Date values, so their JSON form depends on the Date adapter that the Moshi instance has.
 */
data class RegisterDriverLicenseCertificationReq(
    @Json(name = "name")
    val name: String?,
    @Json(name = "identificationNumber")
    val identificationNumber: String?,
    @Json(name = "licenseNumber")
    val licenseNumber: String?,
    @Json(name = "licenseTypes")
    val licenseTypes: List<String?>?,
    @Json(name = "acfn")
    val acfn: String?,
    @Json(name = "issuedAt")
    val issuedAt: Date?,
    @Json(name = "expiredAt")
    val expiredAt: Date?,
    @Json(name = "imageUrl")
    val imageUrl: String?
)
