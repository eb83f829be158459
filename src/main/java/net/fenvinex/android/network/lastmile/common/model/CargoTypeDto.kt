/*
 * Cargo kinds, with EMPTY as its own constant beside three types.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class CargoTypeDto {
    FOOD,
    REGULAR,
    N_REGULAR,
    EMPTY
}
