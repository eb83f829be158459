/*
 * Transaction kinds: five named values plus an EMPTY value.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class TransactionTypeDto {

    DEPOSIT,
    SEND,
    REFUND,
    RECHARGE,
    SEND_PENDING,

    EMPTY;

}
