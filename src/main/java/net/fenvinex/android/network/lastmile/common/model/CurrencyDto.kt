/*
 * Four ISO 4217 currency codes plus a separate EMPTY constant.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class CurrencyDto {
    KRW,
    USD,
    EUR,
    JPY,
    EMPTY
}
