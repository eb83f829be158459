/*
 * Picks the one label a place is shown by, preferring a non-blank company name over any form of
 * its address.
 */
package util

import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.TaskPlace

/**
 * The name a place goes by: its company name, otherwise its address in the given form (road or
 * lot-number address, falling back to the other form and then to the raw address). Null when the
 * place has none of these.
 */
fun TaskPlace.getFormatName(addressType: AddressType): String? =
    companyName?.takeIf { it.isNotBlank() }
        ?: when (addressType) {
            // A road address that is present but blank does not fall back to the bunji form. The
            // takeIf below drops the blank, so rawAddress is used instead.
            AddressType.ROAD -> address.roadAddress ?: address.bunjiAddress
            AddressType.BUNJI -> address.bunjiAddress ?: address.roadAddress
        }?.takeIf { it.isNotBlank() }
        ?: address.rawAddress
