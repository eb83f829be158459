/*
 * Two assigning modes, automatic or manual, as JSON enum values.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class AssigningTypeDto {
    AUTO,
    MANUAL
}
