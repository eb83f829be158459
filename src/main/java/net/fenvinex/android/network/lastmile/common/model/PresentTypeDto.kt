/*
 * Three-state presence value: PRESENT, ABSENT or UNDETERMINED.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class PresentTypeDto {
    PRESENT,

    ABSENT,

    UNDETERMINED,
}
