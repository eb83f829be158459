/*
 * A fixed set of two cash receipt types with no extra data per constant.
 */
package net.fenvinex.android.network.lastmile.agent.model

enum class CashReceiptTypeDto {
    TAX_REDUCTION, EXPENDITURE_EVIDENCE
}
