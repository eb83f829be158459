/*
 * A bank's code and display name from the server.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json

data class BankDto(
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String
)
