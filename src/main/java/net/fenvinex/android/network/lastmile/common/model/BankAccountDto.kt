/*
 * A bank account as the server sends it: holder, number and bank.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json

/**
 * Non-null fields, so a missing one fails parsing.
 */
data class BankAccountDto(
    @Json(name = "holderName") val holderName: String,
    @Json(name = "number") val number: String,
    @Json(name = "bank") val bank: BankDto
)
