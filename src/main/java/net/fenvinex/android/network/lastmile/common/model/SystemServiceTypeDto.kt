/*
 * Service type for system status, with MCASH as its only value.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class SystemServiceTypeDto {
    MCASH,
}
