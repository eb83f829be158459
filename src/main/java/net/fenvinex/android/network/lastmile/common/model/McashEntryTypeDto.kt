/*
 * Gives the two types of an Mcash entry, deposit or withdraw.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class McashEntryTypeDto {
    DEPOSIT,
    WITHDRAW,
}
