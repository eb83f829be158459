/*
 * Ranks a place on a four-step scale declared in order from LOW to VERY_HIGH.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class PlaceLevelDto {
    LOW,
    MEDIUM,
    HIGH,
    VERY_HIGH,
}
