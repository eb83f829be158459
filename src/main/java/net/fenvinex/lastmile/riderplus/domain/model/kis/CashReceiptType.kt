/*
 * Marks whether a cash receipt is issued for a person or a business.
 */
package net.fenvinex.lastmile.riderplus.domain.model.kis

enum class CashReceiptType {
    PERSONAL, BUSINESS
}
