/*
 * Moshi request body of agent profile fields, each defaulting to null. Name, phone1 and address
 * are plain nullable values, while phone2, email, driverLicense, identificationNumber and
 * foreigner are wrapped in Emptiable.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.AddressDto
import net.fenvinex.android.network.lastmile.common.model.Emptiable

data class UpdateAgentReq(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "phone1")
    val phone1: String? = null,
    @Json(name = "phone2")
    val phone2: Emptiable<String>? = null,
    @Json(name = "email")
    val email: Emptiable<String>? = null,
    @Json(name = "driverLicense")
    val driverLicense: Emptiable<String>? = null,
    @Json(name = "address")
    val address: AddressDto? = null,
    @Json(name = "identificationNumber")
    val identificationNumber: Emptiable<String>? = null,
    @Json(name = "foreigner")
    val foreigner: Emptiable<Boolean>? = null
)
