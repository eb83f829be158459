/*
 * Names the two directions of an Mcash adjustment: withdrawal or deposit.
 */
package net.fenvinex.lastmile.riderplus.domain.model

enum class McashAdjustmentType {
    WITHDRAW,
    DEPOSIT,
}
