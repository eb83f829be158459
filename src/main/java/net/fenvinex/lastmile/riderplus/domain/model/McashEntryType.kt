/*
 * Whether an Mcash entry is a deposit or a withdrawal; ALL holds both.
 */
package net.fenvinex.lastmile.riderplus.domain.model

enum class McashEntryType {
    DEPOSIT,
    WITHDRAW,
    ;

    companion object {
        val ALL = values().toSet()
    }
}
