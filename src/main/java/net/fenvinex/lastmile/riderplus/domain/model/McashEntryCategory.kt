/*
 * Categories an Mcash entry can belong to, with ETC for the rest.
 */
package net.fenvinex.lastmile.riderplus.domain.model

enum class McashEntryCategory {
    DELIVERY_FEE,
    MCASH_TRANSACTION,
    CLIENT_CHARGE,
    LEASE,
    RENTAL,
    STATION_FEE,
    COMPENSATION_FOR_DAMAGES,
    FINE,
    POST_ADJUSTMENT,
    GIVE_UP_ORDER_FEE,
    CANCEL_ORDER_FEE,
    ETC,
    ;

    companion object {
        /**
         * Set of every category; toSet keeps declaration order when it is iterated.
         */
        val ALL = values().toSet()
    }
}
