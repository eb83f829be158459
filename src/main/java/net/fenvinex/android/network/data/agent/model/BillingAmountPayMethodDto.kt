/*
 * Enumerates payment methods, UNKNOWN included, each with a DataEnum code equal to its constant
 * name.
 */
package net.fenvinex.android.network.data.agent.model

import net.fenvinex.android.network.data.common.model.DataEnum

enum class BillingAmountPayMethodDto(override val code: String): DataEnum {
    CASH("CASH"),
    CARD("CARD"),
    PREPAID("PREPAID"),
    UNKNOWN("UNKNOWN")
}
