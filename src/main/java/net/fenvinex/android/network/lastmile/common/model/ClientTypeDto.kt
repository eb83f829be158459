/*
 * Client kinds: restaurant, OTHERS for anything else, and EMPTY.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class ClientTypeDto {
    RESTAURANT,
    OTHERS,
    EMPTY
}
