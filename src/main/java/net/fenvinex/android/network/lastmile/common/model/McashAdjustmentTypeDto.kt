/*
 * Gives the two kinds of Mcash adjustment, withdraw or deposit.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class McashAdjustmentTypeDto {
    WITHDRAW,
    DEPOSIT,
}
