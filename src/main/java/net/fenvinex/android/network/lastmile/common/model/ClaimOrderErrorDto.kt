/*
 * Extends ErrorDto with a limitOrderCount read from JSON; the other three values go unchanged to
 * ErrorDto's constructor.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json

class ClaimOrderErrorDto(
    @Json(name = "limitOrderCount") val limitOrderCount: Int?,
    errorCode: ErrorCodeDto?,
    displayMessage: String?,
    message: String?
) : ErrorDto(errorCode, displayMessage, message) {

    /**
     * Lists the three inherited values, then limitOrderCount; any null value prints as the text
     * null.
     */
    override fun toString(): String = buildString {
        append("ClaimOrderErrorDto(")
        append("displayMessage=").append(displayMessage).append(", ")
        append("errorCode=").append(errorCode).append(", ")
        append("message=").append(message).append(", ")
        append("limitOrderCount=").append(limitOrderCount)
        append(')')
    }
}
