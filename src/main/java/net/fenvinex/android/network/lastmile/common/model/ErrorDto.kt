/*
 * Carries a failed response's error code and its two messages.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json

/**
 * The `error` object of every response envelope.
 */
open class ErrorDto(
    @Json(name = "errorCode") val errorCode: ErrorCodeDto?,
    @Json(name = "displayMessage") val displayMessage: String?,
    @Json(name = "message") val message: String?
) {
    /**
     * Written out by hand because an open class, unlike a data class, would otherwise print none
     * of its fields.
     */
    override fun toString(): String =
        "ErrorDto(errorCode=$errorCode, displayMessage=$displayMessage, message=$message)"
}
