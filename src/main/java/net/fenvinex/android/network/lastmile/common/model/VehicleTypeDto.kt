/*
 * Vehicle types: twelve named values plus an EMPTY value, which sits beside them as a separate
 * constant.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class VehicleTypeDto {

    WALK,
    BICYCLE,
    KICK_BOARD,
    ELECTRONIC_BICYCLE,
    MOTORCYCLE,
    MOTORCYCLE_BUCKET,
    MOTORCYCLE_CARRIER,
    DAMAS,
    LABO,
    VAN,
    TRUCK_ONE_TON,
    TRUCK_TWO_AND_HALF_TON,

    EMPTY;

}
