/*
 * Names five transaction states; the enum defines no transitions between them.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class McashTransactionStatusDto {
    PENDING,
    TRANSFERRING,
    COMPLETED,
    FAILED,
    CANCELED
}
