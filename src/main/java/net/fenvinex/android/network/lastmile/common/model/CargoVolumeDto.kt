/*
 * Cargo size classes from document to box, plus an EMPTY constant.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class CargoVolumeDto {
    DOCUMENT,
    HALF_BOX,
    BOX,
    EMPTY
}
