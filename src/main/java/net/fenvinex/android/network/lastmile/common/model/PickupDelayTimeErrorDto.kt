/*
 * Extends ErrorDto with a nullable remainingSeconds value, passing the error code and both
 * messages to the parent, and overrides toString to print all four fields.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json

class PickupDelayTimeErrorDto(
    @Json(name = "remainingSeconds")
    val remainingSeconds: Long?,

    errorCode: ErrorCodeDto,
    displayMessage: String,
    message: String,

) : ErrorDto(
    errorCode, displayMessage, message,
) {
    override fun toString(): String =
        "PickupDelayTimeErrorDto(displayMessage=$displayMessage, errorCode=$errorCode, message=$message, remainingSeconds=$remainingSeconds)"
}
