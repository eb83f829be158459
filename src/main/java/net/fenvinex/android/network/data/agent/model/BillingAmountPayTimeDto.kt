/*
 * Enumerates when a billing amount is paid, with DataEnum codes equal to the constant names.
 */
package net.fenvinex.android.network.data.agent.model

import net.fenvinex.android.network.data.common.model.DataEnum

enum class BillingAmountPayTimeDto(override val code: String): DataEnum {
    AT_ORIGIN("AT_ORIGIN"),
    AT_DESTINATION("AT_DESTINATION"),
    NOT_REQUIRED("NOT_REQUIRED")
}
